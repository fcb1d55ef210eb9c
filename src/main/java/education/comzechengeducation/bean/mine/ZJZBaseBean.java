/*
 * Generic response wrapper holding an int code and two Gson JsonElement trees, result and data.
 * The trees stay unparsed, so callers must convert them to whatever type they expect and must
 * handle a null result or data themselves.
 */
package education.comzechengeducation.bean.mine;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class ZJZBaseBean implements Serializable{

	private  int code;
	private JsonElement result;
	private JsonElement data;
	public int getCode() {
		return code;
	}
	public JsonElement getData() {
		return data;
	}
	public JsonElement getResult() {
		return result;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(JsonElement data) {
		this.data = data;
	}
	public void setResult(JsonElement result) {
		this.result = result;
	}
	
	
	


}

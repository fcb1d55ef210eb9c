/*
 * Envelope that every response is parsed into. meta and data stay raw JsonElements, so the caller
 * parses meta into a MetaBean and converts or decrypts data.
 */
package education.comzechengeducation.bean;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * Describe: 和后台做交互的Bean基类
 */
public class BaseBean implements Serializable{
	private static final long serialVersionUID = 9154173391607813296L;
	private JsonElement meta;
	/**
	 * Left null when the body has no data field.
	 */
	private JsonElement data;

	public JsonElement getData() {
		return data;
	}

	public JsonElement getMeta() {
		return meta;
	}

	public void setData(JsonElement data) {
		this.data = data;
	}

	public void setMeta(JsonElement meta) {
		this.meta = meta;
	}
}

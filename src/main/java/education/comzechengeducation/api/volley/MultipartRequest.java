/*
 * POSTs an array of multipart parts and delivers the response body as a String.
 */
package education.comzechengeducation.api.volley;

import com.android.internal.http.multipart.Part;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Describe:  multipart/form-data 请求
 */

public class MultipartRequest extends StringRequest {
	private Part[] parts;

	public MultipartRequest(String url, Part[] parts, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.parts = parts;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			// On an IOException the failure is only logged, and whatever bytes were written so far
			// are sent.
			Part.sendParts(bos, parts);
		} catch (IOException e) {
			VolleyLog.e(e,"error when sending parts to output!");
		}
		return bos.toByteArray();
	}

	@Override
	public String getBodyContentType() {
		// The header boundary comes from Part, the same class that writes the parts, so the body
		// and the header agree.
		return "multipart/form-data; boundary=" + Part.getBoundary();
	}
}

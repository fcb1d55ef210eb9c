/*
 * Volley request that turns the server's meta/data envelope into an object of the requested class
 * and passes it to the success listener. parseNetworkResponse reads the body as a BaseBean and
 * reads meta as a MetaBean. It AES-decrypts data when meta marks it as encrypted, checks retCode,
 * and converts the data JSON with GsonUtil. The errors it builds are VolleyErrors carrying only a
 * message, and ErrorHandler inspects that message later.
 */
package education.comzechengeducation.api.volley;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import education.comzechengeducation.bean.BaseBean;
import education.comzechengeducation.bean.MetaBean;
import education.comzechengeducation.util.AesUtils;
import education.comzechengeducation.util.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:  解密GsonRequest，用于和后台交互的Gson请求
 */


public class DecryptingGsonRequest<T> extends Request<T> {
	private Context context;
	private final Response.Listener<T> successListener;
	private Class<T> responseType;

	/**
	 * One Gson instance is shared by every request, whatever its type parameter; it only parses
	 * the envelope, and GsonUtil does the final conversion.
	 */
	private static Gson gson = new Gson();


	public DecryptingGsonRequest(Context context, String url, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(context, Method.GET, url, responseType, listener, errorListener);
	}

	public DecryptingGsonRequest(Context context, int method, String url, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.context = context;

		this.successListener = listener;
		this.responseType = responseType;
		// A ten-second timeout with no retries, so a timeout reaches the error listener after a
		// single attempt.
		this.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
	}

	@Override
	protected void deliverResponse(T response) {
		successListener.onResponse(response);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Copies the base request's headers into a fresh HashMap, so callers get a mutable map; no
		// headers are added.
		Map<String, String> headersSys = super.getHeaders();

		Map<String, String> headers = new HashMap<>();
		if (headersSys != null) {
			headers.putAll(headersSys);
		}
		return headers;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		// For any status other than 200 the body is still read as an envelope. A non-empty meta
		// errorMessages becomes the error text; otherwise the result is a ParseError carrying the
		// raw response. An unsupported charset falls through to the normal parsing below.
		if (response.statusCode != 200) {
			try {
				String json = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers));
				Log.d("api", json);
				BaseBean baseBean = gson.fromJson(json, BaseBean.class);
				MetaBean metaBean = gson.fromJson(baseBean.getMeta(), MetaBean.class);
				if (metaBean.getErrorMessages() != null && !TextUtils.isEmpty(metaBean.getErrorMessages())) {
					return Response.error(new VolleyError(metaBean.getErrorMessages()));
				}
				return Response.error(new ParseError(response));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		try {
			if (response == null || response.data == null) {
				return Response.error(new VolleyError("网络请求错误"));
			}
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// An empty body counts as a success with a null result, so listeners must accept null.
			if (json.length() == 0) {
				return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
			}

			BaseBean baseBean = gson.fromJson(json, BaseBean.class);
			MetaBean metaBean = gson.fromJson(baseBean.getMeta(), MetaBean.class);

			String dataJson = "";
			// A failed decrypt fails the request, unless retCode already reports an error.
			if (!metaBean.isEncrypt()) {
				if (baseBean.getData() != null) {
					dataJson = baseBean.getData().toString();
				}
			} else {
				try {
					if (baseBean.getData() != null) {
						dataJson = AesUtils.decryptFromBase64(baseBean.getData().toString());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					if (metaBean.getRetCode() == 200) {
						return Response.error(new ParseError(e1));
					}
				}
			}

			// Any retCode other than 200 fails here with meta's errorMessages as the text,
			// whatever data held.
			if (metaBean.getRetCode() != 200) {
				return Response.error(new VolleyError(metaBean.getErrorMessages()));
			}

			// Plain data must be a JSON object, while decrypted text is accepted as is. Example:
			// unencrypted data [1,2] is a JsonArray and fails with the not-a-data-format message.
			if (baseBean.getData() instanceof JsonObject || metaBean.isEncrypt()) {

				// An empty object becomes an error whose exact message ErrorHandler checks for and
				// then ignores.
				if (dataJson.equals("{}")) {
					return Response.error(new VolleyError( "返回数据为空"));
				}

				return Response.success(GsonUtil.<T>fromJson(dataJson, responseType),
						HttpHeaderParser.parseCacheHeaders(response));
			} else {
				return Response.error(new VolleyError("Data非数据格式"));
			}
		} catch (Exception e) {
			return Response.error(new VolleyError(e.getMessage()));
		}
	}
}

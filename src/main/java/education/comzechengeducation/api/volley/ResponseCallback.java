package education.comzechengeducation.api.volley;

import com.android.volley.Response;

/**
 * Describe: 响应回调
 */
public interface ResponseCallback<T> extends Response.Listener<T>, Response.ErrorListener {
}

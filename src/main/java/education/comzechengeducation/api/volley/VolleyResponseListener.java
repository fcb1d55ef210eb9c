package education.comzechengeducation.api.volley;

/**
 * Describe: 响应回调
 */
public interface VolleyResponseListener<T> extends ResponseCallback<T> {
}

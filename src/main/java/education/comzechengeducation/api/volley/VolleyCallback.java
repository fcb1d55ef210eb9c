package education.comzechengeducation.api.volley;

/**
 * Describe: 响应回调
 */
public interface VolleyCallback<T> extends ResponseCallback<T> {
}

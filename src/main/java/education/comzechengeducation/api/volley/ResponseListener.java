package education.comzechengeducation.api.volley;

/**
 * Describe: 响应回调
 */
public interface ResponseListener<T> extends ResponseCallback<T> {
}

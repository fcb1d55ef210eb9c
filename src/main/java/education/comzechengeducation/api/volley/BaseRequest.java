/*
 * Holds one request URL, fixed in the constructor and never changed.
 */
package education.comzechengeducation.api.volley;

/**
 * Describe: 失败的请求，交给 ApiRequestListener.onError
 */
public class BaseRequest<T> {
    private final String url;

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Generic serializable wrapper around one data value. Serializing it succeeds only when that value
 * is itself serializable.
 */
package education.comzechengeducation.bean;

import java.io.Serializable;

/**
 * A plain result holding data.
 */
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 173462393883552062L;

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

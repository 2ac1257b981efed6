package app.net.http.core;

/** Hears a request start, succeed or fail, and finish. */
public interface ResponseListener<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String message);

    void onFinish();
}

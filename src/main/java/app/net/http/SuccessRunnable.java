/*
 * Delivers a successful response on the main thread after ResponseCallback posts it: the raw text,
 * or the parser's result, goes to onSuccess, an ApiException goes to onFailure, and onFinish
 * follows. Listener and parser are read when it runs, not when it was posted.
 */
package app.net.http;

public class SuccessRunnable implements Runnable {
    public final ResponseCallback callback;

    public SuccessRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.requestBuilder.listener != null) {
            try {
                if (callback.owner.requestBuilder.parser == null)
                    callback.owner.requestBuilder.listener.onSuccess(callback.responseText);
                else
                    callback.owner.requestBuilder.listener.onSuccess(callback.owner.requestBuilder.parser.parse(false, callback.responseText));
            } catch (ApiException e) {
                callback.owner.requestBuilder.listener.onFailure(e.getCode(), e.getMessage());
            }
            callback.owner.requestBuilder.listener.onFinish();
        }
    }

}

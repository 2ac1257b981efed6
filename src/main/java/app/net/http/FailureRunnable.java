/*
 * Reports a network failure to the request's listener on the main thread after ResponseCallback
 * posts it: onFailure with -4113 and the exception message, then onFinish, and nothing at all
 * without a listener.
 */
package app.net.http;

import java.io.IOException;

public class FailureRunnable implements Runnable {
    public final ResponseCallback callback;
    public final IOException exception;

    public FailureRunnable(ResponseCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (callback.owner.requestBuilder.listener != null) {
            callback.owner.requestBuilder.listener.onFailure(-4113, exception.getMessage());
            callback.owner.requestBuilder.listener.onFinish();
        }
    }

}

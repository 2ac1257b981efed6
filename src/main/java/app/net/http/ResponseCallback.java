/*
 * Receives OkHttp's result for an OkHttpRequest and delivers it to that request's listener on the
 * main thread. When already on the main thread it notifies directly; otherwise it posts a
 * SuccessRunnable or FailureRunnable through the owner's lazily created main-thread Handler. Both
 * outcomes also log an event with the request URL when a logger is set.
 */
package app.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import li.protect.strings.runtime.StringDecoder;

import app.net.monitor.EventLogger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {
    public final OkHttpRequest owner;
    /**
     * Holds the decoded body so a posted SuccessRunnable can read it later.
     */
    public String responseText;

    public ResponseCallback(OkHttpRequest owner) {
        this.owner = owner;
        this.responseText = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (owner.requestBuilder.listener != null) {
                // Every failure reaches the listener as -4113 with the exception's message.
                owner.requestBuilder.listener.onFailure(-4113, e.getMessage());
                owner.requestBuilder.listener.onFinish();
            }
        } else {
            if (owner.handler == null)
                owner.handler = new Handler(Looper.getMainLooper());
            owner.handler.post(new FailureRunnable(this, e));
        }
        if (EventLogger.getLogger() != null) {
            Bundle bundle = new Bundle();
            String url = owner.requestBuilder.url;
            bundle.putString(StringDecoder.decode(""), url);
            String text = e.getMessage();
            bundle.putString(StringDecoder.decode(""), text);
            EventLogger.getLogger().log(67244149, bundle);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Reset so that a later timeout on this owner's client may again be retried once.
        owner.retryCount.set(0);
        if (!response.isSuccessful()) { // an error status fails, whatever its body says
            response.close();
            // The listener then sees -4113 with a message such as "HTTP 404".
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        ResponseBody body = response.body();
        final MediaType contentType = body.contentType();
        Charset charset = OkHttpRequest.getCharset(owner);
        try {
            if (contentType != null) {
                // charset returns the declared charset or the given fallback; if reading the
                // declared one throws, the fallback is kept.
                charset = contentType.charset(OkHttpRequest.getCharset(owner));
            }
        } catch (Exception e) {

        }
        try {
            responseText = new String(body.bytes(), charset.name());
        } catch (Exception e) {
            // Errors reading or decoding the body take the same failure path, wrapped as
            // IOException where needed.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (owner.requestBuilder.listener != null) {
                try {
                    // Without a parser the raw text is passed on; a parser may throw ApiException,
                    // which becomes onFailure with its code and message, and onFinish follows
                    // either way.
                    if (owner.requestBuilder.parser == null)
                        owner.requestBuilder.listener.onSuccess(responseText);
                    else
                        owner.requestBuilder.listener.onSuccess(owner.requestBuilder.parser.parse(false, responseText));
                } catch (ApiException e) {
                    owner.requestBuilder.listener.onFailure(e.getCode(), e.getMessage());
                }
                owner.requestBuilder.listener.onFinish();
            }
        } else {
            if (owner.handler == null)
                owner.handler = new Handler(Looper.getMainLooper());
            owner.handler.post(new SuccessRunnable(this));
        }
        if (EventLogger.getLogger() != null) {
            Bundle bundle = new Bundle();
            String url = owner.requestBuilder.url;
            bundle.putString(StringDecoder.decode(""), url);
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            EventLogger.getLogger().log(67244149, bundle);
        }
    }
}

/*
 * Sends one HTTP request through OkHttp and routes its result to a listener. Callers get a builder
 * from newBuilder, fill in URL, method, body, parser, listener and processors, then call execute,
 * which either reports the offline case at once or enqueues the call with a ResponseCallback. The
 * requestBuilder field is shared with the client's interceptor, which runs the processors around
 * the network exchange, and with ResponseCallback, which reads the listener and parser afterwards.
 * retryCount is also shared: the interceptor counts timeout retries and
 * ResponseCallback.onResponse resets it.
 */
package app.net.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import li.protect.strings.runtime.StringDecoder;

import pendingText.core.util.network.NetworkUtils;
import app.net.monitor.EventLogger;

import app.net.http.core.RequestBuilder2;
import app.net.http.core.RequestSpec;
import app.net.http.core.ResponseListener;
import app.net.http.core.ResponseParser;
import app.net.http.core.ResponseProcessor;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequest extends AbstractRequest<RequestBody> {
    public OkHttpClient client;
    /**
     * Main-thread handler, created lazily by ResponseCallback the first time a result arrives off
     * the main thread.
     */
    public Handler handler;
    public Context appContext;

    static {
        // Decoded value is discarded
        StringDecoder.decode("");
    }

    /**
     * Most recent Call per URL path across all instances; a later execute with the same path
     * replaces the entry, and the weak reference lets a finished Call be collected.
     */
    public static HashMap<String, WeakReference<Call>> calls;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a map.
     */
    public static void initCalls() {
        if (calls == null)
            synchronized (OkHttpRequest.class) {
                if (calls == null) {
                    calls = new HashMap<>();
                }
            }
    }

    /**
     * Set by newBuilder and read by execute, the interceptor and ResponseCallback at the moment
     * they run, so newBuilder must be called before execute.
     */
    public RequestBuilder2<RequestBody> requestBuilder;

    public OkHttpRequest(final Context ctx) {
        appContext = ctx.getApplicationContext();
        // Read and write time out after 30 seconds and connecting after 10; name lookup goes
        // through DnsResolver.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new DnsResolver())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = null;
                        if (requestBuilder != null && requestBuilder.processors != null) {
                            try {
                                // A non-null result from processRequest becomes the input of the
                                // next processor; a null result keeps the current request.
                                for (final ResponseProcessor processor : requestBuilder.processors) {
                                    Request temp = (Request) processor.processRequest(request);
                                    if (temp != null)
                                        request = temp;
                                }
                                response = chain.proceed(request);
                                for (final ResponseProcessor processor : requestBuilder.processors) {
                                    processor.processResponse(response);
                                }
                                // Clearing ties the processors to a single exchange; later
                                // requests through this interceptor go out unprocessed until
                                // processors are added again.
                                requestBuilder.processors.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                                // Retry once after a timeout
                                while (retryCount.getAndAdd(1) < 1) {
                                    try {
                                        response = chain.proceed(request);
                                        for (final ResponseProcessor processor : requestBuilder.processors) {
                                            processor.processResponse(response);
                                        }
                                        requestBuilder.processors.clear();
                                        return response;
                                    } catch (SocketTimeoutException exception) {

                                    } catch (Exception exception) {
                                        // A response already in hand means a processor failed, so
                                        // it is closed and the error rethrown as IOException;
                                        // otherwise the request is sent again without processors.
                                        if (response != null) {
                                            response.close();
                                            throw new IOException(exception);
                                        }
                                        return chain.proceed(request);
                                    }
                                }
                                return chain.proceed(request);
                            } catch (Exception e) {
                                if (response != null) {
                                    response.close();
                                    throw new IOException(e);
                                }
                                return chain.proceed(request);
                            }
                        }
                        // With no builder or no processors the request goes out unchanged.
                        return chain.proceed(request);
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HttpsURLConnection hostname
                        // verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }

    /**
     * Static accessor ResponseCallback uses for the fallback charset when the response declares
     * none.
     */
    public static Charset getCharset(OkHttpRequest request) {
        return request.charset;
    }

    public final Charset charset = Charset.forName(StringDecoder.decode(""));
    /**
     * Counts timeout retries in the interceptor and is shared by every call this instance
     * enqueues.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    @Override
    public void execute() {
        // Offline, no call is made: the event is logged, every processor gets
        // processResponse(null), and the listener gets onFailure with -4114 then onFinish, all on
        // the calling thread.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            if (EventLogger.getLogger() != null) {
                Bundle bundle = new Bundle();
                String url = requestBuilder.url;
                bundle.putString(StringDecoder.decode(""), url);
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                EventLogger.getLogger().log(67244149, bundle);
            }
            if (requestBuilder.processors != null) {
                for (final ResponseProcessor processor : requestBuilder.processors) {
                    // Exceptions are swallowed so one failing processor does not stop the rest or
                    // the listener notification.
                    try {
                        processor.processResponse(null);
                    } catch (Exception e) {
                    }
                }
                requestBuilder.processors.clear();
            }
            if (requestBuilder.listener != null) {
                requestBuilder.listener.onFailure(-4114, StringDecoder.decode(""));
                requestBuilder.listener.onFinish();
            }
            return;
        }
        Request.Builder builder = new Request.Builder().url(requestBuilder.url);
        // Method 17 posts requestBuilder.body and 34 sends a GET; any other value keeps OkHttp's
        // default method, GET.
        switch (requestBuilder.method) {
            case 17:
                builder.post(requestBuilder.body);
                break;
            case 34:
                builder.get();
                break;
        }
        // onStart runs on the calling thread before the call is enqueued, so it comes before any
        // ResponseCallback delivery.
        if (requestBuilder.listener != null)
            requestBuilder.listener.onStart();
        Call call = client.newCall(builder.build());
        call.enqueue(new ResponseCallback(this));
        initCalls();
        // Only the path is the key, so two URLs differing just in host or query share one entry; a
        // URI whose path is null is not recorded.
        Uri uri = Uri.parse(requestBuilder.url);
        if (uri.getPath()!=null) {
            calls.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }


    @Override
    public RequestBuilder2<RequestBody> newBuilder() {
        // Each call replaces requestBuilder with a fresh builder for this request, dropping
        // earlier settings and processors.
        requestBuilder = new OkHttpRequestBuilder(this);
        return requestBuilder;
    }

    /**
     * Fluent builder whose setters write the inherited fields that execute, the interceptor and
     * ResponseCallback read; the RequestBuilder2 overrides delegate to the typed apply methods.
     */
    public static class OkHttpRequestBuilder extends RequestBuilder2 {

        public OkHttpRequestBuilder(RequestSpec request) {
            super(request);
        }

        public OkHttpRequestBuilder applyListenerField(ResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public OkHttpRequestBuilder applyBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public RequestBuilder2 setParser(ResponseParser parser) {
            this.parser = parser;
            return this;
        }

        public OkHttpRequestBuilder applyMethod(int method) {
            this.method = method;
            return this;
        }

        public OkHttpRequestBuilder applyUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public RequestBuilder2 addProcessor(ResponseProcessor processor) {
            // Null processors are ignored and the list is made on first use; insertion order is
            // the order the interceptor applies them, and duplicates are kept.
            if (processor == null)
                return this;
            if (processors == null)
                processors = new ArrayList<>();
            processors.add(processor);
            return this;
        }

        @Override
        public RequestBuilder2 setListener(ResponseListener listener) {
            this.applyListenerField(listener);
            return this;
        }

        @Override
        public RequestSpec build() {
            // Returns the inherited request field rather than a new object; the caller then calls
            // execute on it.
            return request;
        }

        @Override
        public RequestBuilder2 setMethod(int method) {
            this.applyMethod(method);
            return this;
        }

        @Override
        public RequestBuilder2 setUrl(String url) {
            this.applyUrl(url);
            return this;
        }

        @Override
        public RequestBuilder2 setBody(Object body) {
            // The cast throws ClassCastException for anything that is not an OkHttp RequestBody.
            this.applyBody((RequestBody) body);
            return this;
        }
    }
}

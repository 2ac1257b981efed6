/*
 * Holds a request's settings in public fields, filled through chained setters that concrete
 * builders implement; build() then yields the RequestSpec to execute.
 */
package app.net.http.core;

import java.util.List;

/** What a request carries (URL, method, body, parser, processors, listener), set step by step. */
public abstract class RequestBuilder2<T> {
    /**
     * The request this builder was created for; fixed at construction.
     */
    public final RequestSpec<T> request;
    public String url;
    public int method;
    public T body;
    public ResponseParser parser;
    public List<ResponseProcessor> processors;
    public ResponseListener listener;

    public RequestBuilder2(RequestSpec<T> request) {
        this.request = request;
    }

    public abstract RequestBuilder2<T> setUrl(String url);

    public abstract RequestBuilder2<T> setMethod(int method);

    public abstract RequestBuilder2<T> setBody(T body);

    public abstract RequestBuilder2<T> setParser(ResponseParser parser);

    public abstract RequestBuilder2<T> addProcessor(ResponseProcessor processor);

    public abstract RequestBuilder2<T> setListener(ResponseListener listener);

    /**
     * Implementations turn the fields above into the request to execute.
     */
    public abstract RequestSpec<T> build();
}

package app.net.http.core;

/** A request that is set up through its builder and then executed. */
public interface RequestSpec<T> {
    void execute();

    RequestBuilder2<T> newBuilder();
}

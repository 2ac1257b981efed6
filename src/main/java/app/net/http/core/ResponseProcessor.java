package app.net.http.core;

/** Sees each request before it is sent and each response as it arrives. */
public interface ResponseProcessor<Q, S> {
    /** The request to send instead, or null to send it as it is. */
    default Q processRequest(Q request) throws Exception {
        return null;
    }

    S processResponse(S response) throws Exception;
}

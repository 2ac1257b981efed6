/*
 * Base processor that hands the whole response body, decoded to a string, to handle and then
 * returns the response unchanged; the return value of handle is not used.
 */
package app.net.http;

import java.nio.charset.Charset;

import li.protect.strings.runtime.StringDecoder;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import app.net.http.core.ResponseProcessor;

abstract public class StringResponseHandler implements ResponseProcessor<Request, Response> {
    @Override
    public Response processResponse(Response response) throws Exception {
        // execute passes null when there is no network, so handle must accept null.
        if (response == null) {
            handle(null);
            return null;
        }
        Buffer buffer = null;
        BufferedSource source = response.body().source();
        try {
            // Pulls the whole body into the source's buffer; reading from a clone leaves those
            // buffered bytes in place for later readers of the body.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();

            String s = buffer.clone().readString(Charset.forName(StringDecoder.decode("")));
            handle(s);
        } finally {
            if (buffer != null)
                buffer.close();
        }
        return response;
    }

    public abstract String handle(String response) throws Exception;
}

package app.billing.core.vip.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;

// Posts a JSON request to the app's server and parses its answer. The request's fields are
// filled by the given function; the answer is {"code": 0, "msg": ..., "data": ...}, whose
// "data" goes to the parser. A non-zero code or a failed call throws ApiResponse.
public final class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private ApiClient() {
    }

    /** GETs the url and hands back the server's answer; a failed call, a non-2xx status or a non-zero code throws. */
    public static JSONObject get(String url) throws Exception {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            if (!response.isSuccessful() || answer.optInt("code", -1) != 0) {
                throw new IOException("refused: " + url + " " + response.code());
            }
            return answer;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T request(String url, Function1 fillParams, Function1 parser) throws ApiResponse {
        JSONObject params = new JSONObject();
        fillParams.invoke(params);
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, params.toString())).build();
        String body;
        int status;
        try (Response response = CLIENT.newCall(request).execute()) {
            status = response.code();
            body = response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            throw new ApiResponse(-1, String.valueOf(e.getMessage()));
        }
        JSONObject answer;
        try {
            answer = new JSONObject(body);
        } catch (Exception e) {
            throw new ApiResponse(status, body);
        }
        int code = answer.optInt("code", status == 200 ? 0 : status);
        if (code != 0) {
            throw new ApiResponse(code, answer.optString("msg"));
        }
        return (T) parser.invoke(answer.opt("data"));
    }
}

package app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Stand-in for the app's server, which can't be had: a small HTTP server on this machine
// (127.0.0.1, a free port). start() points the app's setting "app.server.url" at it. Each
// service registers a handler for a path (the longest registered prefix of the request path
// wins); the handler gets the request's JSON body and its result goes back as
// {"code":0,"msg":"","data":result}; a ServerError becomes {"code":N,"msg":...}, any other
// failure code 500; a path with no service gets HTTP status 404 (body {"code":404,...}).
// Every request body is kept, in order.
public final class StandInServer {
    public interface Handler {
        Object handle(String path, JSONObject request) throws Exception;
    }

    public static final class ServerError extends Exception {
        public final int code;

        public ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<>());
    /** The remote settings it answers at "config/settings": none unless whoever runs it puts some. */
    public final JSONObject settings = new JSONObject();

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StandInServer standIn = new StandInServer(http);
        http.createContext("/", standIn::serve);
        standIn.route("/config/settings", (path, request) -> standIn.settings);
        http.start();
        System.setProperty("app.server.url", standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String pathPrefix, Handler handler) {
        routes.put(pathPrefix, handler);
    }

    public List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        System.clearProperty("app.server.url");
        server.stop(0);
    }

    private void serve(HttpExchange exchange) {
        JSONObject answer = new JSONObject();
        try {
            String path = exchange.getRequestURI().getPath();
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            requests.add(request);
            Handler handler = find(path);
            try {
                if (handler == null) {
                    throw new ServerError(404, "no service at " + path);
                }
                Object data = handler.handle(path, request);
                answer.put("code", 0).put("msg", "").put("data", data == null ? JSONObject.NULL : data);
            } catch (ServerError e) {
                answer.put("code", e.code).put("msg", e.getMessage());
            } catch (Exception e) {
                answer.put("code", 500).put("msg", String.valueOf(e.getMessage()));
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(handler == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }

    private Handler find(String path) {
        String best = null;
        for (String prefix : routes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString(StandardCharsets.UTF_8.name());
        return text.isEmpty() ? "{}" : text;
    }
}

package app.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Stand-in for the import part of the app's server (see StandInServer): "import/token" opens a
// job for a style and item and answers its token; "import/result" answers code 41104 (not
// ready) for the first polls of a job, then the url of its result page; an unknown token is 404.
public final class ImportService {
    public int pollsBeforeReady = 1;
    public final Map<String, Integer> polls = new ConcurrentHashMap<>();

    public void install(StandInServer server) {
        server.route("/import/token", (path, request) -> {
            String token = "job-" + (polls.size() + 1) + "-" + request.optString("option");
            polls.put(token, 0);
            return new JSONObject().put("token", token);
        });
        server.route("/import/result", (path, request) -> {
            String token = request.optString("token");
            Integer count = polls.get(token);
            if (count == null) {
                throw new StandInServer.ServerError(404, "no job " + token);
            }
            polls.put(token, count + 1);
            if (count < pollsBeforeReady) {
                throw new StandInServer.ServerError(41104, "not ready");
            }
            return new JSONObject().put("url", server.baseUrl() + "results/" + token + ".jpg");
        });
    }
}

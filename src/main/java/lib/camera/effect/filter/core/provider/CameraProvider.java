/*
 * Gets the camera's filter list from the server and downloads a chosen filter's two files into app
 * storage. loadEffects makes a blocking POST on the caller's thread, groups the answer by scene,
 * and remembers each type's scene names for getKeys. download hands the work to one background
 * thread. That thread fetches the info file and then the image through fetch, and posts each
 * progress step and the outcome to the main thread. Callers fill and read the downloading map
 * through the mark, find and remove methods.
 */
package lib.camera.effect.filter.core.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.billing.core.vip.config.ServerConfig;
import lib.download.DownloadResult;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The camera's downloadable filters: the list comes from the app's server (setting
 * "app.server.url"), grouped by scene; a filter's info and image files are fetched into the
 * app's files and the filters being fetched are kept by id.
 */
public final class CameraProvider {
    /**
     * One instance shared by all callers, so the maps and currentEffect act as global state.
     */
    public static final CameraProvider instance = new CameraProvider();

    /**
     * One client is reused for every request, so they share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread runs downloads one at a time, in the order download was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Callbacks are posted here so listeners may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filters being fetched, keyed by id; a second entry with the same id replaces the first.
     */
    private final Map<Integer, EffectDescriptor> downloading = new HashMap<>();
    /**
     * Scene names per filter type, in server order, written by loadEffects; guarded by its own
     * lock because loadEffects and getKeys may run on different threads.
     */
    private final Map<Integer, List<String>> keys = new HashMap<>();
    /**
     * Set directly by callers; getCurrentEffect and getLastSelectedEffect both return it.
     */
    public EffectDescriptor currentEffect;

    /** Asks the server for the filters of a type: {"type":N} → [{"scene":..,"filters":[{id,name,info,image}]}]. */
    public Map<String, List<EffectDescriptor>> loadEffects(int type) throws Exception {
        JSONObject request = new JSONObject().put("type", type);
        Request call = new Request.Builder().url(address("filter/list"))
                .post(RequestBody.create(MediaType.get("application/json"), request.toString())).build();
        JSONObject answer;
        // execute blocks, so this method must run off the main thread; try-with-resources closes
        // the response.
        try (Response response = client.newCall(call).execute()) {
            answer = new JSONObject(response.body().string());
        }
        // A missing code counts as -1, so only an explicit 0 is success; the server's msg becomes
        // the exception text.
        if (answer.optInt("code", -1) != 0) {
            throw new IOException(answer.optString("msg"));
        }
        JSONArray scenes = answer.getJSONArray("data");
        // LinkedHashMap keeps scenes in the server's order; a repeated scene name replaces the
        // earlier list but keeps its first position.
        Map<String, List<EffectDescriptor>> effects = new LinkedHashMap<>();
        for (int i = 0; i < scenes.length(); i++) {
            JSONObject scene = scenes.getJSONObject(i);
            JSONArray filters = scene.getJSONArray("filters");
            List<EffectDescriptor> list = new ArrayList<>();
            for (int j = 0; j < filters.length(); j++) {
                JSONObject f = filters.getJSONObject(j);
                // Any missing field throws a JSONException, so one bad filter fails the whole
                // load.
                list.add(new EffectDescriptor(f.getInt("id"), f.getString("name"), f.getString("info"), f.getString("image")));
            }
            effects.put(scene.getString("scene"), list);
        }
        synchronized (keys) {
            // The key set is copied, so the stored names don't follow later changes to the
            // returned map.
            keys.put(type, new ArrayList<>(effects.keySet()));
        }
        return effects;
    }

    public List<String> getKeys(int type, boolean refresh) {
        synchronized (keys) {
            List<String> list = keys.get(type);
            // Returns a copy, empty when that type was never loaded, so callers may change it
            // freely.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public EffectDescriptor getCurrentEffect() {
        return currentEffect;
    }

    public EffectDescriptor getLastSelectedEffect() {
        return currentEffect;
    }

    public EffectDescriptor findDownloading(EffectDescriptor effect) {
        // Looked up by id only, which matches EffectDescriptor's id-based equality.
        return downloading.get(effect.id);
    }

    public void markDownloading(EffectDescriptor effect) {
        downloading.put(effect.id, effect);
    }

    /**
     * Takes a filter id, not a list position.
     */
    public EffectDescriptor getEffectAt(int id) {
        return downloading.get(id);
    }

    public void removeAt(int id) {
        downloading.remove(id);
    }

    /** Fetches the filter's info and image files; the callback hears progress and the end on the main thread. */
    public void download(Context context, EffectDescriptor effect, DownloadCallback callback) {
        // Built on the caller's thread; each filter gets its own directory filters/<id> under the
        // app's files.
        File dir = new File(context.getFilesDir(), "filters/" + effect.id);
        executor.execute(() -> {
            try {
                // If this fails, the first write throws and the failure reaches onError with code
                // 0.
                dir.mkdirs();
                File info = new File(dir, "info.json");
                File image = new File(dir, "image");
                // Info comes first: if it fails, the image is not fetched and only onError is
                // posted.
                fetch(effect.infoUrl, info);
                mainHandler.post(() -> callback.onProgress(50));
                fetch(effect.imageUrl, image);
                // One post keeps progress 100, onSuccess and onComplete together, in that order,
                // on the main thread.
                mainHandler.post(() -> {
                    callback.onProgress(100);
                    callback.onSuccess(info, image);
                    callback.onComplete(new DownloadResult(200, ""));
                });
            } catch (DownloadFailed e) {
                mainHandler.post(() -> callback.onError(e.result));
            }
        });
    }

    private void fetch(String url, File target) throws DownloadFailed {
        Request call = new Request.Builder().url(address(url)).build();
        try (Response response = client.newCall(call).execute()) {
            // Non-2xx answers carry their HTTP code and reason into the result.
            if (!response.isSuccessful()) {
                // DownloadFailed is not an IOException, so it passes the catch below unchanged.
                throw new DownloadFailed(new DownloadResult(response.code(), response.message()));
            }
            // Files.newOutputStream creates the file or truncates an existing one, so a repeat
            // download overwrites the old copy.
            try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
                in.transferTo(out);
            }
        } catch (IOException e) {
            // Network or disk errors get code 0; String.valueOf turns a null message into the text
            // "null".
            throw new DownloadFailed(new DownloadResult(0, String.valueOf(e.getMessage())));
        }
    }

    private static String address(String path) {
        // Absolute http and https addresses pass through untouched.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = ServerConfig.getBaseUrl();
        // Adds exactly one slash when the base lacks it: base B and path filter/list give
        // B/filter/list.
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    /**
     * A checked exception that carries the DownloadResult out of fetch to the background task,
     * which posts it to onError.
     */
    private static final class DownloadFailed extends Exception {
        final DownloadResult result;

        DownloadFailed(DownloadResult result) {
            this.result = result;
        }
    }
}

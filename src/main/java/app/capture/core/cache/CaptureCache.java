package app.capture.core.cache;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import app.capture.core.io.frame.data.CaptureResult;

/** The captured frames kept by key; an unknown key gives an empty result (no bytes, no processor). */
public final class CaptureCache {
    private static final CaptureCache INSTANCE = new CaptureCache();
    private final Map<String, CaptureResult> results = new ConcurrentHashMap<>();

    public static CaptureCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, CaptureResult result) {
        results.put(key, result);
    }

    public Future<Object> fetch(String key) {
        CaptureResult result = key == null ? null : results.get(key);
        return CompletableFuture.completedFuture(result != null ? result : new CaptureResult(null, null));
    }
}

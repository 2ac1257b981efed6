/*
 * Reads whole files into PreloadResults on a single background thread and keeps one Future per
 * path, so repeated requests for the same path share one read.
 */
package app.loader.image.cache;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.loader.image.decode.data.model.PreloadResult;

/** Reads picture files in the background, once per path; a missing file gives a result without bytes. */
public final class PreloadCache {
    private static final PreloadCache INSTANCE = new PreloadCache();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<PreloadResult>> loads = new ConcurrentHashMap<>();

    public static PreloadCache getInstance() {
        return INSTANCE;
    }

    public Future<PreloadResult> load(String path) {
        // A null path returns null instead of a future, because ConcurrentHashMap rejects null
        // keys.
        if (path == null) {
            return null;
        }
        // computeIfAbsent gives concurrent callers for the same path the same Future; entries are
        // never removed, so a later change to the file is not picked up.
        return loads.computeIfAbsent(path, p -> executor.submit(() -> {
            File file = new File(p);
            return new PreloadResult(file.isFile() ? Files.readAllBytes(file.toPath()) : null, null);
        }));
    }
}

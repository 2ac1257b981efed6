package common.camera.core.cache;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import common.camera.core.media.image.decode.CachedImage;

/** Captured images kept in memory by key, fetched as futures (null when the key is unknown). */
public final class ImageCache {
    private static final ImageCache instance = new ImageCache();
    public final Map<String, CachedImage> images = new ConcurrentHashMap<>();

    public static ImageCache getInstance() {
        return instance;
    }

    public Future<CachedImage> fetch(String key) {
        return CompletableFuture.completedFuture(key == null ? null : images.get(key));
    }
}

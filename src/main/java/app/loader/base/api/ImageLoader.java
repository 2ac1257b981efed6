/*
 * Fetches an image's raw bytes, either over HTTP(S) through one shared OkHttpClient or from the
 * local file system, and wraps them in a LoadResult with null options. The work runs on the
 * calling thread before load returns, so the future handed back is already completed.
 */
package app.loader.base.api;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import app.loader.base.result.image.model.LoadResult;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads an image's bytes from a web address (OkHttp) or a file path / file:// uri. */
public final class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final OkHttpClient client = new OkHttpClient();

    public static ImageLoader getInstance() {
        return instance;
    }

    public Future<LoadResult> load(String url) {
        CompletableFuture<LoadResult> result = new CompletableFuture<>();
        try {
            byte[] bytes;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx reply or a missing body completes the future with null bytes
                    // instead of failing it; try-with-resources closes the response.
                    bytes = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                }
            } else {
                File file = new File(url.startsWith("file://") ? url.substring(7) : url);
                bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
            result.complete(new LoadResult(bytes, null));
        } catch (Exception e) {
            // A null or malformed url and any I/O error fail the future instead of throwing to the
            // caller.
            result.completeExceptionally(e);
        }
        return result;
    }
}

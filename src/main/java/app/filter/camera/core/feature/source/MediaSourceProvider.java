package app.filter.camera.core.feature.source;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;

/**
 * Builds a media source for an address in place of the cache manager's own; null leaves it to the manager.
 */
public interface MediaSourceProvider {

    MediaSource createMediaSource(String url, boolean allowCrossProtocolRedirects, boolean enableDiskCache,
                                  boolean enablePreloadingOrReuse, File downloadCacheDir);
}

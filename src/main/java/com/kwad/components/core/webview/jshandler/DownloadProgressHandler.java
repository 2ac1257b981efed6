package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class DownloadProgressHandler {
    public static final class ProgressData extends ResponseItem {
        public double progress;
        public int status;
        public long totalBytes;
    }

    public static final class TextData extends ResponseItem {
        public String text;
    }
}

package org.lorvaria.ssplib;

import java.util.HashMap;
import java.util.Map;

// Keeps the listeners of the open download pop-ups by key.
public final class DownloadHelper {
    private static final Map<String, IDownLoadPopListener> LISTENERS = new HashMap<>();

    private DownloadHelper() {
    }

    public static void putListener(String key, IDownLoadPopListener listener) {
        LISTENERS.put(key, listener);
    }
}

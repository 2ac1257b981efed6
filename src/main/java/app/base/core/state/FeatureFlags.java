package app.base.core.state;

import app.photo.editor.core.config.RemoteConfig;

/** Feature switches: the video prompt may show when the remote config turns it on. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isPromptAllowed() {
        return RemoteConfig.isVideoPromptEnabled();
    }
}

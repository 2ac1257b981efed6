package common.config.core.remote.toggle;

import app.photo.editor.core.config.RemoteConfig;

/** The remote switches under the names the import screen uses; they read RemoteConfig. */
public final class RemoteToggles {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final boolean isSlotOne() {
            return RemoteConfig.isSlotOneFlagOn();
        }

        public final boolean isFlagEight() {
            return RemoteConfig.isOctaveFlagOn();
        }
    }
}

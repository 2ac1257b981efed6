package app.music;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** Hands the picked music on for its photo. */
public final class ItemPresenter {

    private ItemPresenter() {
    }

    public static final class Submitter {

        private Submitter() {
        }

        /** Puts the picked piece (or the picked local file) on the photo and opens its preview. */
        public static void submit(Activity activity, MusicItem item, String audioPath, String trackKey, Function0 onDone) {
            if (item != null) {
                item.setTrackId(trackKey);
                if (audioPath != null) {
                    item.setPath(audioPath);
                }
                if (item.getPath() != null) {
                    FileImporter.start(activity, item, "", true);
                }
            }
            onDone.invoke();
        }
    }
}

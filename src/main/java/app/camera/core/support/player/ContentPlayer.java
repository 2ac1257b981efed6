package app.camera.core.support.player;

import android.content.Context;
import android.net.Uri;

/** Plays a content address (a page of the app's content); MediaFacade hands its addresses here. */
public interface ContentPlayer {
    boolean canHandle(String url);

    Uri resolveUri(String url);

    void play(Context context, String url, int position, String token, boolean fromStart);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        // Bit 16 of the mask means fromStart was left out (false).
        public static void play(ContentPlayer player, Context context, String url, int position, String token,
                boolean fromStart, int mask, Object marker) {
            player.play(context, url, position, token, (mask & 16) == 0 && fromStart);
        }
    }
}

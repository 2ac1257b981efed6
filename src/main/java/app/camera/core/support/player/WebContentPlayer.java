/*
 * Accepts only web addresses and opens each one in the app's web page through acp. The position,
 * token and fromStart arguments are not passed on.
 */
package app.camera.core.support.player;

import android.content.Context;
import android.net.Uri;

import fenvolor.acp;

/** The app's content player: web addresses open in the app's web page. */
public final class WebContentPlayer implements ContentPlayer {
    @Override
    public boolean canHandle(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public Uri resolveUri(String url) {
        return Uri.parse(url);
    }

    @Override
    public void play(Context context, String url, int position, String token, boolean fromStart) {
        acp.Companion.start(context, url);
    }
}

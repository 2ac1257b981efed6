/*
 * Provides a Glide listener for drawable loads that does nothing on either outcome. Both callbacks
 * return false, which tells Glide the event was not consumed, so Glide goes on with its default
 * handling of the target.
 */
package app.studio.base.main.video.feed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoOpRequestListener implements RequestListener<Drawable> {
    public NoOpRequestListener() {
    }

    @Override
    public boolean onLoadFailed(GlideException p0, Object p1, Target<Drawable> p2, boolean p3) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable p0, Object p1, Target<Drawable> p2,
                                   DataSource p3, boolean p4) {
        return false;
    }
}

package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// Plays the result video; load() gives the video's size, pause/resume follow the page.
public class VideoPlayerView extends VideoView {
    public int videoWidth;
    public int videoHeight;
    public float cornerRadius;
    public boolean paused;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(int width, int height, float cornerRadius) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.cornerRadius = cornerRadius;
    }

    /** load() with its defaults: bit 4 of mask takes no corner radius. */
    public static void load$default(VideoPlayerView view, int width, int height, float cornerRadius, int mask, Object marker) {
        view.load(width, height, (mask & 4) != 0 ? 0f : cornerRadius);
    }

    @Override
    public void pause() {
        paused = true;
        super.pause();
    }

    public void resume() {
        paused = false;
        start();
    }
}

/*
 * Adds a full-size VideoPlayerView child and, when a positive ratio is set, forces its own height
 * to the measured width divided by that ratio.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A frame that keeps a width-over-height ratio and holds the video player.
public class ContentLayout extends FrameLayout {
    public float ratio;
    public VideoPlayerView playVideoView;

    public ContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        playVideoView = new VideoPlayerView(context, null);
        addView(playVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public VideoPlayerView getPlayVideoView() {
        return playVideoView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 (the default) or an unspecified width leaves measuring to FrameLayout,
        // since there is no width to derive a height from.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 and a ratio of 16/9 give a height of 608 pixels, made
            // exact whatever height spec the parent gave.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

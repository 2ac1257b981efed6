package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// The feed's video cell: a ratio-keeping frame (ContentLayout) with the cover under the player.
public class VideoItemView extends ContentLayout {
    public final ImageView coverView;
    public int headHeight;

    public VideoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getCoverView() {
        return coverView;
    }

    /** Keeps the content below a header of the given height. */
    public void setHeadHeight(int height) {
        this.headHeight = height;
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }
}

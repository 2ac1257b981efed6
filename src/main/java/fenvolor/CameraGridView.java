/*
 * Draws two vertical and two horizontal lines at the thirds of a band that starts at top. The
 * band's height is the full width scaled by the ratio, capped by the space below top; with no
 * ratio, the band is the view's height starting at top.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import li.feature.camera.preview.ratio.AspectRatio;

/**
 * The rule-of-thirds grid over the preview, drawn over the part the picture's ratio takes.
 */
public class CameraGridView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int top;
    public AspectRatio ratio;

    public CameraGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99FFFFFF);
        paint.setStrokeWidth(2f);
    }

    /** top: where the picture starts (0 for full screen). */
    public void setRatio(int top, AspectRatio ratio) {
        this.top = top;
        this.ratio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        // Example: a width of 1080 with a ratio of width 3 and height 4 gives 1080×4/3 = 1440, or
        // less if fewer pixels lie below top.
        float height = ratio == null ? getHeight() : Math.min(getHeight() - top, width * ratio.getHeight() / ratio.getWidth());
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(width * i / 3, top, width * i / 3, top + height, paint);
            canvas.drawLine(0, top + height * i / 3, width, top + height * i / 3, paint);
        }
    }
}

/*
 * Draws a Drawable as a transformable layer, sized by its intrinsic dimensions and rendered under
 * the item's matrix.
 */
package app.editor.image.core.layer.item;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableLayer extends TransformableItem {

    public Drawable drawable;
    public Rect bounds;

    public DrawableLayer(Drawable drawable) {
        this.drawable = drawable;
        // bounds is fixed here from the intrinsic size, which is -1 for drawables without one.
        bounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, int alpha) {
        canvas.save();
        // save and restore confine the matrix to this draw.
        canvas.concat(getMatrix());
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

}

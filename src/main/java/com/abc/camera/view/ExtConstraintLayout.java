/*
 * Renders the layout and its children into a new bitmap at their current size.
 */
package com.abc.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout that can draw itself into a bitmap (null before it is laid out). */
public class ExtConstraintLayout extends ConstraintLayout {
    public ExtConstraintLayout(Context context) {
        super(context);
    }

    public ExtConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        // Before layout the size is 0, and Bitmap.createBitmap throws on a zero dimension, so null
        // is returned instead.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // A new bitmap on each call; the caller owns it.
        return bitmap;
    }
}

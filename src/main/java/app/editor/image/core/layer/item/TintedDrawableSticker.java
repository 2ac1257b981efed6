/*
 * A DrawableLayer that carries a colour, a padding of 12 dp converted to pixels when the object is
 * built, and x and y offsets, all kept as plain fields for callers to read and set. It also
 * implements TouchActionHandler by forwarding down, move and up events to an optional inner
 * handler. It can therefore sit wherever a handler is expected and pass the gesture on. With no
 * inner handler set, those events are ignored.
 */
package app.editor.image.core.layer.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.bramerel.edit.free.CameraApp;

import app.photo.editor.base.util.display.DisplayUtils;
import li.protect.strings.runtime.StringDecoder;
import li.editor.core.widget.sticker.LayerView;
import li.editor.core.widget.sticker.action.TouchActionHandler;

/**
 * 具有颜色方式的drawable
 */
public class TintedDrawableSticker extends DrawableLayer implements TouchActionHandler {
    //外围间距
    public float padding = DisplayUtils.dpToPx(CameraApp.getGlobalContext(), 12);
    //偏移量
    public float offsetX;
    public float offsetY;
    public int color = 0;
    public TouchActionHandler touchHandler;

    public TintedDrawableSticker(Drawable drawable, int color) {
        super(drawable);
        this.color = Color.parseColor(StringDecoder.decode(""));
        this.color = color;
    }

    @Override
    public int getType() {
        // Type code 3, as opposed to 0 from CompositeBitmapSticker.
        return 3;
    }

    public void drawSticker(Canvas canvas, Paint drawingPaint) {
        // Drawing goes through DrawableLayer.drawContent with a draw filter of 0.
        super.drawContent(canvas, 0);
    }

    public int getColor() {
        return color;
    }

    public TouchActionHandler getTouchHandler() {
        return touchHandler;
    }

    public void setTouchHandler(TouchActionHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getPadding() {
        return padding;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void onDown(LayerView sticker, MotionEvent event) {
        // The null check lets the sticker exist without an inner handler, in which case each touch
        // event does nothing.
        if (touchHandler != null) {
            touchHandler.onDown(sticker, event);
        }

    }

    @Override
    public void onMove(LayerView sticker, MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onMove(sticker, event);
        }
    }

    @Override
    public void onUp(LayerView sticker, MotionEvent event) {
        if (touchHandler != null) {
            touchHandler.onUp(sticker, event);
        }
    }
}

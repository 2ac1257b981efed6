package fenvolor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.sticker.core.view.listener.OnBitmapCapturedListener;
import li.editor.core.widget.sticker.LayerView;

/** The layer over the photo that holds the sticker view. */
public class StickerLayout extends FrameLayout {
    public final LayerView stickerView;

    public StickerLayout(Context context) {
        super(context);
        stickerView = new LayerView(context);
        addView(stickerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LayerView getStickerView() {
        return stickerView;
    }

    /** Shows or hides the stickers and hands over the photo as it now shows (with them or not). */
    public void captureBitmap(boolean visible, OnBitmapCapturedListener listener) {
        stickerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        StickerEditView editView = (StickerEditView) getParent();
        listener.onCaptured(editView.getBackgroundBitmap() == null ? null : editView.capture(visible, true));
    }
}

package fenvolor;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
}

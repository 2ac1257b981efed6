/*
 * Shows the photo through a colour filter built from a held colour adjustment, with the sticker
 * layer visible; preview mode drops the filter and hides the stickers. Setting the adjustment and
 * setting the mode both end in refresh, which reapplies the filter and the sticker visibility
 * together.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.photo.edit.render.RenderSnapshot;
import li.imaging.lib.effects.color.model.ColorAdjustment;
import li.imaging.lib.effects.color.util.ColorFilterFactory;

/**
 * The photo editor's picture: the sticker edit view whose photo is shown through the current
 * colour adjustment; preview mode shows the untouched photo.
 */
public class PhotoEditorView extends StickerEditView {
    /**
     * The field is final: setEditRendererBean passes new values through copyFrom instead of
     * swapping the reference, so the instance that getEditRendererBean returns stays the one the
     * filter is built from.
     */
    public final ColorAdjustment rendererBean = new ColorAdjustment();
    public boolean previewMode;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditRendererBean(ColorAdjustment bean) {
        rendererBean.copyFrom(bean);
        refresh();
    }

    public ColorAdjustment getEditRendererBean() {
        return rendererBean;
    }

    public void setPreviewMode(boolean preview) {
        previewMode = preview;
        refresh();
    }

    public void refresh() {
        photoView.setColorFilter(previewMode ? null : ColorFilterFactory.createFilter(rendererBean));
        // INVISIBLE rather than GONE keeps the sticker layer's place in the layout while it is
        // hidden.
        stickerLayout.setVisibility(previewMode ? View.INVISIBLE : View.VISIBLE);
    }

    public RenderSnapshot takeSnapshot(String name) {
        return new RenderSnapshot(rendererBean, name);
    }
}

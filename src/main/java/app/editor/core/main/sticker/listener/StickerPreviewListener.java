/*
 * Panel view contract for an effect sticker preview: set and read a bitmap, set a preview image
 * and progress, reset, and confirm.
 */
package app.editor.core.main.sticker.listener;

import android.graphics.Bitmap;

import app.base.view.PanelView;
import app.editor.core.main.effect.preset.EffectItem;

public interface StickerPreviewListener extends PanelView {
    void onSticker(EffectItem frame);
    void setBitmap(Bitmap bitmap);
    void setPreview(Bitmap bitmap);
    void reset();
    void setProgress(int progress);
    void onConfirm();
    Bitmap getBitmap();
}

/*
 * Panel view callbacks to show or hide, reset, set a colour or index, and pick an EffectItem.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.editor.core.main.effect.preset.EffectItem;

public interface StickerShowListener extends PanelView {
    void onHide();
    void reset();
    void setColor(int color);
    void onShow();
    void setIndex(int index);
    void onPick(EffectItem frame);
}

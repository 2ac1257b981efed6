/*
 * Panel view contract that reads or sets a StickerStyle and receives focus.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.editor.core.main.sticker.style.StickerStyle;

public interface StickerSelectionListener extends PanelView {
    StickerStyle getSticker();
    void onFocus();
    void setSticker(StickerStyle sticker);
}

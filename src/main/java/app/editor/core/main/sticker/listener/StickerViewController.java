/*
 * Panel view contract for a sticker's opacity, rotation and style, with refresh, reset, select and
 * cancel actions.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.editor.core.main.sticker.style.StickerStyle;

public interface StickerViewController extends PanelView {
    void setOpacity(int opacity);
    void resetState();
    void refresh();
    void setStyle(StickerStyle style);
    void onSelect();
    void onCancel();
    void setRotation(int rotation);
    StickerStyle getStyle();
}

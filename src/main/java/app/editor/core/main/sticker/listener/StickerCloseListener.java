/*
 * Panel view callbacks for opening, closing, confirming and choosing a FrameItem.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.camera.core.edit.ui.panel.frame.FrameItem;

public interface StickerCloseListener extends PanelView {
    void onClose();
    void onFrameSelected(FrameItem frame);
    void onOpen();
    void close();
    void confirm();
}

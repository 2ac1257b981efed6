/*
 * Panel view callbacks for a selected SpiralItem and for attaching.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.editor.core.main.sticker.panel.item.SpiralItem;

public interface StickerAttachListener extends PanelView {
    void onItemSelected(SpiralItem item);
    void onAttach();
}

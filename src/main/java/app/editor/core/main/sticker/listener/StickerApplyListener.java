/*
 * Panel view callback fired when a sticker is applied.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;

public interface StickerApplyListener extends PanelView {
    void onApply();
}

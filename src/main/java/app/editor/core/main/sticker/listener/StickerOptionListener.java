/*
 * Panel view callbacks for detaching and for receiving a mode with its adjust options.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.image.adjust.model.AdjustOption;

public interface StickerOptionListener extends PanelView {
    void onDetach();
    void setOptions(int mode, AdjustOption[] options);
}

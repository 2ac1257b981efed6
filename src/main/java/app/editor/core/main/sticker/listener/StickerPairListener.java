/*
 * Panel listener that receives two result codes and a done signal.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelListener;

public interface StickerPairListener extends PanelListener {
    void onResult(String code1, String code2);
    void onDone();
}

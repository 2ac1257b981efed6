package app.editor.core.main.sticker.panel.item;

/** An item of the sticker panel's spiral list: its key and picture. */
public class SpiralItem {
    public String key;
    public String url;

    public String getKey() {
        return key;
    }
}

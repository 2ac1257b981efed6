package app.editor.core.main.model;

import li.editor.core.widget.model.ImageData;

/** Layer data of a sticker picked from the sticker panel: its category, url and id. */
public class StickerInfo extends ImageData {
    public int type;
    public String url;
    public String id;
}

package app.main.feature.common.data.model.item;

import li.app.editor.core.file.store.model.ref.FileRef;

/** A spiral of the spiral menu: a material file whose id is its key; the reset item's key is "". */
public class SpiralItem extends FileRef {
    public String title;

    public SpiralItem(String key, String url, String title) {
        super(key, url);
        this.title = title;
    }
}

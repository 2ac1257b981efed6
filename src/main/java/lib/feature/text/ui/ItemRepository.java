package lib.feature.text.ui;

import lib.data.text.edit.model.entity.TextItem;

/**
 * Where the text editor leaves the text item it saved and the font last used, for its caller.
 */
public final class ItemRepository {
    public static final ItemRepository INSTANCE = new ItemRepository();

    public TextItem item;
    public int fontIndex;

    public void saveItem(TextItem item) {
        this.item = item;
    }

    public void saveFont(int fontIndex) {
        this.fontIndex = fontIndex;
    }
}

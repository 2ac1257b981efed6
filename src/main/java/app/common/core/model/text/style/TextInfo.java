package app.common.core.model.text.style;

import lib.data.text.edit.model.entity.TextItem;

/**
 * The editor's name for a text item (TextItem), which the text editor takes and gives back.
 */
public class TextInfo extends TextItem {
    public TextInfo(String text, int color, boolean backgroundVisible, int fontIndex) {
        super(text, color, backgroundVisible, fontIndex);
    }
}

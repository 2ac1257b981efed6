package li.app.editor.core.ui.list;

/** Where a row ends up when a list scrolls to it. */
public enum RowAlignment {
    START, CENTER, END
}

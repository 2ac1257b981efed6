package li.common.base.module.ui.sheet;

/** An element of the top sheet: its kind and label, its place, and whether it is the one being moved. */
public class SheetItem {
    public int kind;
    public String label;
    public int index;
    public boolean selected;

    /** A slot for the element being dragged in; selected when it is that element's. */
    public SheetItem(boolean selected) {
        this.selected = selected;
    }

    public SheetItem(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    public int getKind() {
        return kind;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

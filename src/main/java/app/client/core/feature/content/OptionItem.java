package app.client.core.feature.content;

/** One option of a content list: its label and whether it was picked. */
public final class OptionItem {
    public final String label;
    public boolean selected;

    public OptionItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void markSelected() {
        selected = true;
    }
}

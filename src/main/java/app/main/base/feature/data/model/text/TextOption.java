package app.main.base.feature.data.model.text;

/** A text option of the viewer: its id and the text shown. */
public final class TextOption {
    public final int id;
    public final String text;

    public TextOption(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public final int getId() {
        return id;
    }

    public final String getText() {
        return text;
    }
}

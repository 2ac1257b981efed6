package li.app.core.feature.preview.model.type;

// How the viewer shows what it is given.
public enum PreviewMode {
    IMAGE(0),
    VIDEO(1);

    public final int type;

    PreviewMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

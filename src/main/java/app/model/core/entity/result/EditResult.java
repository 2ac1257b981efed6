package app.model.core.entity.result;

// The outcome of a capture or an edit: the image it produced.
public class EditResult {
    public final String path;

    public EditResult(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

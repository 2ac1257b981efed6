package li.app.editor.core.source.event;

/** A change of a file: its kind and path. */
public class FileEvent {
    public int type;
    public String path;
}

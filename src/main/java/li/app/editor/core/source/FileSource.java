package li.app.editor.core.source;

/** Where a container's files come from. */
public interface FileSource {
    String getPath();
}

package app.core.main.ui.dialog.entry;

/** A file a result page waits for, under its key. */
public final class FileEntry {
    public final String key;

    public FileEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

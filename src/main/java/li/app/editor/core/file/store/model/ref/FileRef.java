package li.app.editor.core.file.store.model.ref;

/** A material file of the store (sticker, frame, template): its id, its url and whether the user's copy is uploaded. */
public class FileRef {
    public String id;
    public String url;
    public boolean uploaded;
    public boolean vip;
    /** A file kept out of the lists. */
    public boolean hidden;

    public FileRef() {
    }

    public FileRef(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /** The file's key (its id). */
    public String getKey() {
        return id;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isUploaded() {
        return uploaded;
    }
}

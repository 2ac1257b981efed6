package app.base.core.util.storage;

/** Writing to the external storage needs a permission (a tree uri) that the user has not given. */
public class StorageException extends Exception {
    public StorageException() {
        super("no access to the external storage");
    }
}

package base.storage.local;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.base.AppContextHolder;

/** Files the app keeps in its private files folder. */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    /** The named file's stream, or null when it is missing. */
    public InputStream open(String name) throws FileNotFoundException {
        File file = new File(AppContextHolder.AppHolder.getContext().getFilesDir(), name);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}

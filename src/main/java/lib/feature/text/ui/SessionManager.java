package lib.feature.text.ui;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * What the text editor holds while it is open: the fonts it loaded.
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    public final Map<String, Typeface> typefaces = new HashMap<>();

    public void release() {
        typefaces.clear();
    }
}

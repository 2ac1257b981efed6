package app.core.base.ui.data.model.style;

import java.util.LinkedHashMap;
import java.util.Map;

/** The text styles of the editor: for a style id, its font (an index into the font names) and its display name. */
public final class FontStyles {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Map<String, Integer> fontIndexes = new LinkedHashMap<>();
        public final Map<String, String> displayNames = new LinkedHashMap<>();
        public String defaultName = "Aa";

        public void register(String id, int fontIndex, String displayName) {
            fontIndexes.put(id, fontIndex);
            displayNames.put(id, displayName);
        }

        /** The style's font, or the first font for an unknown style. */
        public int getFontIndex(String id) {
            Integer index = fontIndexes.get(id);
            return index == null ? 0 : index;
        }

        /** The style's name, empty for an unknown style. */
        public String getDisplayName(String id) {
            String name = displayNames.get(id);
            return name == null ? "" : name;
        }

        public String getDefaultName() {
            return defaultName;
        }
    }
}

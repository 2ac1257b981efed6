// Stand-in for one more copy of the string-hiding runtime (the obfuscator's decoder under
// another class name): hands its argument back unchanged, like StringDecoder.
package app.studio.core.editor;

import li.protect.strings.runtime.StringDecoder;

public final class StringPool {
    private StringPool() {
    }

    public static String get(String value) {
        return StringDecoder.decode(value);
    }
}

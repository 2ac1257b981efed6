// Stand-in for the string-hiding runtime under another name: hands its argument back unchanged.
package app.common.core.util;

import li.protect.strings.runtime.StringDecoder;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }
}

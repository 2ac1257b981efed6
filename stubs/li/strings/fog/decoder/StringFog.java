// Stand-in for the string-hiding runtime under another name: hands its argument back unchanged.
package li.strings.fog.decoder;

import li.protect.strings.runtime.StringDecoder;

public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(String value) {
        return StringDecoder.decrypt(value);
    }
}

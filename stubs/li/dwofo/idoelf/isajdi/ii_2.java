// Stand-in for the string-hiding runtime under another name: hands its argument back unchanged.
package li.dwofo.idoelf.isajdi;

import li.protect.strings.runtime.StringDecoder;

public final class ii_2 {
    private ii_2() {
    }

    public static String idoelf(String value) {
        return StringDecoder.decode(value);
    }
}

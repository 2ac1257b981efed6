// Stand-in for one more copy of the string-hiding runtime (the obfuscator's decoder under
// another class name): hands its argument back unchanged, like StringDecoder.
package li.ijodfili.idoelf.isajdi;

import li.protect.strings.runtime.StringDecoder;

public final class fileol_2 {

    private fileol_2() {
    }

    public static String idoelf(String value) {
        return StringDecoder.decode(value);
    }
}

// Stand-in for the string-hiding runtime that the code's obfuscator ships: every call hands its
// argument back unchanged. The app's callers of its many copies all point here.
package li.protect.strings.runtime;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String read(String value) {
        return value;
    }

    public static String load(String value) {
        return value;
    }

    public static String ReadyListener(String value) {
        return value;
    }
}

// Stand-in for Kotlin's TypeCastException under a renamed package (Kotlin stdlib, obfuscated).
package aooios;

public class djdjdfjid_2 extends kotlin.TypeCastException {

    public djdjdfjid_2(String message) {
        super(message);
    }
}

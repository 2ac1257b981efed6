// Stand-in for Kotlin's TypeCastException under another renamed name (Kotlin stdlib, obfuscated):
// thrown where a view that must have a parent has none.
package aooios;

public class NoParentException extends djdjdfjid_2 {

    public NoParentException(String message) {
        super(message);
    }
}

// Stand-in for Kotlin's DefaultConstructorMarker under a renamed name (Kotlin stdlib, obfuscated).
package aooios.lodlfo.ief;

public final class dlioefafw_2 {

    private dlioefafw_2() {
    }
}

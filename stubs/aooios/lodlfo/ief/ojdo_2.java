// Stand-in for Kotlin's StringCompanionObject under a renamed name (Kotlin stdlib, obfuscated).
package aooios.lodlfo.ief;

public final class ojdo_2 {

    public static final ojdo_2 idoelf = new ojdo_2();

    private ojdo_2() {
    }
}

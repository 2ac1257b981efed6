// Stand-in for Kotlin's Unit under a renamed package (outside code): the one value of "no result".
package aooios;

public final class aooios_2 {
    public static final aooios_2 idoelf = new aooios_2();

    private aooios_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

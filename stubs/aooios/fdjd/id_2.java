// Stand-in: Kotlin's StringsKt (number conversions) under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.fdjd;

public final class id_2 {
    private id_2() {
    }

    /** toIntOrNull. */
    public static Integer dlioefafw(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}

// Stand-in: Kotlin's coroutines IntrinsicsKt under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios.lodlfo.doljeojf;

public final class efooe {
    private efooe() {
    }

    /** COROUTINE_SUSPENDED. */
    public static Object efooe() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}

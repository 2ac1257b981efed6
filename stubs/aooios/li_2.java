// Stand-in: Kotlin's ResultKt under a renamed package (outside code); hands on to kotlin-stdlib.
package aooios;

public final class li_2 {
    private li_2() {
    }

    /** throwOnFailure: rethrows when the coroutine result is a failure. */
    public static void idjiwls(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

// Stand-in: kotlinx.coroutines' BuildersKt under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

import aooios.lodlfo.fileol.idoelf.fod_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class li_2 {
    private li_2() {
    }

    /** A renamed suspend lambda goes to the library as a Function2; a library one as it is. */
    private static Function2 function(Object block) {
        return block instanceof fod_2 ? ((fod_2) block).asFunction() : (Function2) block;
    }

    /** launch$default(scope, context, start, block). */
    public static Job ief(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                          Object block,
                          int mask, Object marker) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) function(block));
    }

    /** withContext(context, block). */
    public static <T> Object dlioefafw(CoroutineContext context,
                                       Object block,
                                       Continuation<? super T> completion) {
        return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super Continuation<? super T>, ?>) function(block), completion);
    }
}

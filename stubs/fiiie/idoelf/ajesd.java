// Stand-in: kotlinx.coroutines' SupervisorKt under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class ajesd {
    private ajesd() {
    }

    /** SupervisorJob$default(parent). */
    public static CompletableJob idjiwls(Job parent, int mask, Object marker) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }
}

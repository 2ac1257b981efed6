// Stand-in: kotlinx.coroutines' Dispatchers under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

import kotlinx.coroutines.Dispatchers;

public final class jeifel {
    private static lsefo io;
    private static lsefo main;

    private jeifel() {
    }

    /** Dispatchers.IO. */
    public static synchronized lsefo idjiwls() {
        if (io == null) {
            io = new lsefo(Dispatchers.getIO());
        }
        return io;
    }

    /** Dispatchers.Main. */
    public static synchronized lsefo efooe() {
        if (main == null) {
            main = new lsefo(Dispatchers.getMain());
        }
        return main;
    }
}

/*
 * Hands out increasing integer ids from two independent counters, one starting at 0 and one at
 * 100000.
 */
package app.photo.editor.base.sticker;

public class IdGenerator {

    /**
     * Synchronized, so concurrent callers each get a distinct value; the method returns the
     * current count and then increments it.
     */
    public static synchronized int nextLowerId() {
        int i = lowerCounter;
        lowerCounter++;
        return i;
    }

    public static synchronized int nextUpperId() {
        int i = upperCounter;
        upperCounter++;
        return i;
    }

    public static int lowerCounter = 0;
    public static int upperCounter = 100000;

}

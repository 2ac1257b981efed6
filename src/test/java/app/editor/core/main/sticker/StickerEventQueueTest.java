/*
 * Exercises the StickerEventQueue singleton: entries added as pending, removal by key, merging
 * into items, flushing to EventReporter, and reset.
 */
package app.editor.core.main.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import app.editor.core.main.analytics.EventReporter;

public class StickerEventQueueTest {

    /**
     * Both the queue and the reporter hold static state, so each test clears them to stay
     * independent.
     */
    @After
    public void clear() {
        StickerEventQueue.INSTANCE.reset();
        EventReporter.REPORTED.clear();
    }

    @Test
    public void pendingEntriesAreDroppedByValueMergedAndReportedOnFlush() {
        StickerEventQueue queue = StickerEventQueue.INSTANCE;
        queue.addPending(new StickerEntry("add", "a"));
        queue.addPending(new StickerEntry("add", "b"));
        queue.addPending(new StickerEntry("again", "a"));
        queue.removeByKey("a");
        queue.removeByKey("missing");
        // Of the two entries holding "a", only the later ("again") is dropped, and an unknown key
        // changes nothing.
        assertEquals(Arrays.asList(new StickerEntry("add", "a"), new StickerEntry("add", "b")), StickerEventQueue.pending);

        queue.mergePending();
        queue.addPending(new StickerEntry("add", "c"));
        queue.clearPending();
        queue.flush();
        // Each merged entry is reported as "|" plus its two fields. Entry c, added after the
        // merge, is dropped by clearPending, and flush leaves items empty.
        assertEquals(Arrays.asList("|add|a", "|add|b"), EventReporter.REPORTED);
        assertEquals(0, StickerEventQueue.items.size());

        queue.reset();
        assertNull(StickerEventQueue.items);
        assertNull(StickerEventQueue.pending);
    }
}

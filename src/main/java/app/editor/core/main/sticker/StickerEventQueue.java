/*
 * Collects sticker events in two static lists that every caller shares through INSTANCE. Entries
 * wait in pending while the sticker page is open. mergePending moves them into items when the page
 * is applied, and clearPending drops them when it is discarded. flush sends every entry in items
 * to EventReporter and empties the list, while reset empties both lists and sets them to null.
 * Each list is created on its first add or merge, so either can be null before then.
 */
package app.editor.core.main.sticker;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import li.protect.strings.runtime.StringDecoder;
import app.editor.core.main.analytics.EventReporter;

public final class StickerEventQueue {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    public static final StickerEventQueue INSTANCE = new StickerEventQueue();

    // entries that are reported on flush
    public static ArrayList<StickerEntry> items;
    // entries added since the last merge or clear
    public static ArrayList<StickerEntry> pending;

    /**
     * A null list is skipped; otherwise the list object is kept and only emptied after reporting,
     * so later adds reuse it.
     */
    public final void flush() {
        if (items == null) return;
        logEntries(items);
        ArrayList<StickerEntry> list = items;
        if (list != null) list.clear();
    }


    public final void addItem(StickerEntry item) {
        // Null items are ignored rather than stored.
        if (item != null) {
            ArrayList<StickerEntry> list = items;
            // Creates the list on first use and stores it back, so later calls share the same
            // list.
            if (list == null) {
                list = new ArrayList<>();
            }
            items = list;
            if (list != null) list.add(item);
        }
    }

    public final void addPending(StickerEntry entry) {
        if (entry != null) {
            ArrayList<StickerEntry> list = pending;
            // Same lazy creation as addItem, applied to the pending list.
            if (list == null) {
                list = new ArrayList<>();
            }
            pending = list;
            if (list != null) list.add(entry);
        }
    }

    public final void clearPending() {
        ArrayList<StickerEntry> list = pending;
        // The list is emptied but not set to null, unlike reset.
        if (list != null) list.clear();
    }

    // removes the last pending entry whose value equals the key
    public final void removeByKey(String key) {
        if (key == null) return;
        List list = pending;
        if (list != null) {
            // The iterator starts past the end and walks backward, so with pending [A(v1), B(v2),
            // C(v1)] and key v1, C is found first; if nothing matches, el stays null and nothing
            // is removed.
            ListIterator iterator = list.listIterator(list.size());
            Object el;
            do {
                if (!iterator.hasPrevious()) {
                    el = null;
                    break;
                }
                el = iterator.previous();
            } while (!Intrinsics.areEqual(((StickerEntry) el).getValue(), key));

            StickerEntry entry = (StickerEntry) el;
            if (entry != null) {
                ArrayList<StickerEntry> el2 = pending;
                // ArrayList.remove(Object) takes out the first element equal by key and value,
                // which has the same contents as the entry found.
                if (el2 != null) el2.remove(entry);
            }
        }
    }


    public final void reset() {
        ArrayList<StickerEntry> list = items;
        if (list != null) list.clear();
        // Once both lists are null, the next add or merge builds fresh lists.
        items = null;
        ArrayList<StickerEntry> pLIST = pending;
        if (pLIST != null) pLIST.clear();
        pending = null;
    }


    public final void mergePending() {
        ArrayList<StickerEntry> list = pending;
        // A null pending list means nothing was queued, so items is left untouched.
        if (list != null) {
            ArrayList<StickerEntry> ITEMS = items;
            if (ITEMS == null) {
                ITEMS = new ArrayList<>();
            }
            items = ITEMS;
            // Pending entries keep their order and go after whatever items already holds; pending
            // is then emptied but kept.
            if (ITEMS != null) ITEMS.addAll(list);
            list.clear();
        }
    }



    /**
     * Sends one report per entry, with the entry's key and value in two argument slots, a fixed
     * event name and int, and null in every other slot.
     */
    public final void logEntries(ArrayList<StickerEntry> items) {
        int index = 0;
        for (StickerEntry item : items) {
            EventReporter.report(
                    StringDecoder.decode(""),
                    null,
                    item.getKey(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.getValue(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    65018,
                    null
            );

            // With DEBUG false this log line is skipped; index is used only by it.
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + item);
            }
            index++;
        }
    }
}

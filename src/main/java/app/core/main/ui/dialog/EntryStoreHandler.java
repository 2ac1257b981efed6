/*
 * One-argument callback that records a string output for the captured FileEntry. It resets the
 * page's result code, stores the output under the entry's key and then adds the entry to the page.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.main.ui.dialog.entry.FileEntry;

public final class EntryStoreHandler extends Lambda implements Function1 {
    public final FileEntry entry;
    public final ResultPage page;

    public final void storeEntry(String output) {
        // The result code is reset to 0 before anything is stored.
        this.page.setResultCode(0);
        // The output is keyed by entry.getKey(), so two entries with the same key write to the
        // same slot.
        this.page.getEntries().put(this.entry.getKey(), output);
        this.page.addEntry(this.entry);
    }

    @Override
    public Object invoke(Object object) {
        storeEntry((String) object);
        return Unit.INSTANCE;
    }

    public EntryStoreHandler(ResultPage resultPage, FileEntry fileEntry) {
        super(1);
        this.page = resultPage;
        this.entry = fileEntry;
    }
}

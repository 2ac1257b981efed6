/*
 * Two-argument callback that writes a numeric result code and a text into the ResultPage, then
 * marks the captured FileEntry on that page.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.core.main.ui.dialog.entry.FileEntry;

public final class EntryApplier extends Lambda implements Function2 {
    public final FileEntry entry;
    public final ResultPage page;

    public final void applyEntry(int result, String message) {
        this.page.setResultCode(result);
        this.page.setResultText(message);
        // The code and text are set before the entry is marked, so markEntry can already see them.
        this.page.markEntry(this.entry);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The first argument may be any boxed Number and is narrowed with intValue. Arguments that
        // are not a Number and a String throw ClassCastException.
        applyEntry(((Number) object).intValue(), (String) object2);
        return Unit.INSTANCE;
    }

    public EntryApplier(ResultPage resultPage, FileEntry fileEntry) {
        super(2);
        this.page = resultPage;
        this.entry = fileEntry;
    }
}

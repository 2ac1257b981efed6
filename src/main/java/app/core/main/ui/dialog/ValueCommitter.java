/*
 * One-argument callback that passes a string output, along with the FileEntry captured at
 * construction, to ResultPage.commitEntry.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.main.ui.dialog.entry.FileEntry;

public final class ValueCommitter extends Lambda implements Function1 {
    public final FileEntry entry;
    public final ResultPage page;

    public final void commitValue(String output) {
        // The page decides how the pair is stored. This callback only supplies the entry and casts
        // the argument to String.
        this.page.commitEntry(this.entry, output);
    }

    @Override
    public Object invoke(Object object) {
        commitValue((String) object);
        return Unit.INSTANCE;
    }

    public ValueCommitter(ResultPage resultPage, FileEntry fileEntry) {
        super(1);
        this.page = resultPage;
        this.entry = fileEntry;
    }
}

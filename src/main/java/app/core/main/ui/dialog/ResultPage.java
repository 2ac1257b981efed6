package app.core.main.ui.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.main.ui.dialog.entry.FileEntry;

/**
 * A result page: the file entries it waits for, the ones that gave an output (and the outputs by
 * entry key), its result code and text, and the ad callbacks its notifiers call. Only the members
 * its callbacks (notifiers, ContextLoader, EntryStoreHandler, EntryApplier, ValueCommitter, ...) call
 * are here.
 */
public final class ResultPage {
    public Context context;
    public int resultCode;
    public String resultText = "";
    public int resultChanges;
    public final List<FileEntry> pending = new ArrayList<>();
    public final List<FileEntry> items = new ArrayList<>();
    public final Map<String, String> entries = new LinkedHashMap<>();

    public void loadContext(Context context) {
        this.context = context;
    }

    public List<FileEntry> getPending() {
        return pending;
    }

    // A slot is taken when an entry stands at its index.
    public boolean isEnabledAt(int index) {
        return index >= 0 && index < items.size();
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void notifyResultChanged() {
        resultChanges++;
    }

    public Map<String, String> getEntries() {
        return entries;
    }

    // An entry whose work ended without an output: it no longer waits.
    public void markEntry(FileEntry entry) {
        pending.remove(entry);
    }

    public void addEntry(FileEntry entry) {
        pending.remove(entry);
        items.add(entry);
    }

    public void commitEntry(FileEntry entry, String output) {
        entries.put(entry.getKey(), output);
        addEntry(entry);
    }

    public List<FileEntry> getCurrentItems() {
        return items;
    }

    public interface AdListener {
        void onAdAccept();

        void onAdCancel();

        void onAdDefault();

        void onAdDismiss();
    }
}

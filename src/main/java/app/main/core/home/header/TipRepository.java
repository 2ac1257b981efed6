/*
 * Keeps the header tips parsed from a newline-separated preference string; getTips() returns
 * nothing until load() has run.
 */
package app.main.core.home.header;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import base.storage.prefs.PreferenceStore;

/** The header's rolling tips: the lines of the remote setting "header_tips" (none until it is set). */
public final class TipRepository {
    public static final Companion Companion = new Companion();
    private static final TipRepository INSTANCE = new TipRepository();
    private final List<String> tips = new ArrayList<>();

    public static final class Companion {
        public TipRepository getInstance() {
            return INSTANCE;
        }
    }

    public void load() {
        tips.clear();
        // Blank lines are skipped and the lines kept are trimmed, so "a\n \n b " gives ["a", "b"].
        for (String line : PreferenceStore.getString("header_tips", "").split("\n")) {
            if (!TextUtils.isEmpty(line.trim())) {
                tips.add(line.trim());
            }
        }
    }

    public List<String> getTips() {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(tips);
    }
}

package li.common.base.module.ui.sheet;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Lays the sheet's elements out in a row. */
public class SheetLayoutManager extends LinearLayoutManager {
    public final SheetSource source;

    public SheetLayoutManager(Context context, SheetSource source) {
        super(context, HORIZONTAL, false);
        this.source = source;
    }
}

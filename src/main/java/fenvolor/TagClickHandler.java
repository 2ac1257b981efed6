/*
 * Item-click callback that WatermarkSelector.initViews installs on the PlaylistAdapter: it takes
 * the clicked view and its adapter position, looks up that item's CutoutOptions and passes it to
 * the selector's selectItem.
 */
package fenvolor;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.editor.options.PlaylistAdapter;

public final class TagClickHandler extends Lambda implements Function2 {
    public final PlaylistAdapter adapter;
    public final WatermarkSelector selector;

    public TagClickHandler(PlaylistAdapter adapter, WatermarkSelector selector) {
        super(2);
        this.adapter = adapter;
        this.selector = selector;
    }

    public final void invoke(View view, int position) {
        CutoutOptions data = (CutoutOptions) adapter.getData(position);
        // A position with no data is ignored, so nothing is selected.
        if (data != null) {
            selector.selectItem(data);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The generic entry unboxes the position and returns Unit, as the Kotlin function type
        // requires.
        invoke((View) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

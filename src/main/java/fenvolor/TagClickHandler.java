package fenvolor;

import android.view.View;

import kotlin.Unit;
import aooios.ojdo.efooe.dwofo_2;
import aooios.ojdo.ief.ii_2;

import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.editor.options.PlaylistAdapter;

public final class TagClickHandler extends ii_2 implements dwofo_2 {
    public final PlaylistAdapter adapter;
    public final WatermarkSelector selector;

    public TagClickHandler(PlaylistAdapter adapter, WatermarkSelector selector) {
        super(2);
        this.adapter = adapter;
        this.selector = selector;
    }

    public final void invoke(View view, int position) {
        CutoutOptions data = (CutoutOptions) adapter.getData(position);
        if (data != null) {
            selector.selectItem(data);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((View) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}

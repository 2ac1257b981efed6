/*
 * Item-click callback for the FilterPresenter: invoke unboxes the position, and onItemClick looks
 * the item up in that same presenter and hands it to WatermarkTabView.selectItem.
 */
package fenvolor;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.base.core.feature.editor.watermark.model.FilterPresenter;
import app.base.core.feature.editor.watermark.model.MediaItem;

public final class WatermarkClickHandler extends Lambda implements Function2 {

    public final FilterPresenter adapter;

    public final WatermarkTabView owner;

    public WatermarkClickHandler(FilterPresenter adapter, WatermarkTabView owner) {
        super(2);
        this.adapter = adapter;
        this.owner = owner;
    }

    public final void onItemClick(View view, int index) {
        MediaItem data = (MediaItem) this.adapter.getData(index);
        // A position for which the presenter returns no data is ignored rather than selected.
        if (data != null) {
            this.owner.selectItem(data);
        }
    }

    @Override
    public Object invoke(Object view, Object index) {
        onItemClick((View) view, ((Number) index).intValue());
        return Unit.INSTANCE;
    }
}

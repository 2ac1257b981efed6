/*
 * Wraps a TemplateAdapter and forwards the item count, view creation and binding to it, so the
 * option row shows the same views as the template list. Taps reach onItemClick through the inner
 * adapter, which is given the callback.
 */
package app.client.main.common.ui.panel.template.option;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import app.client.main.common.model.api.template.entity.FileRef;
import app.client.main.common.ui.panel.template.list.TemplateAdapter;

/** The template panel's option row: the templates shown as by {@link TemplateAdapter}; a tap hands the position on. */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Notifications made on this inner adapter don't reach the observers of this outer one, so
     * after changing its items, call notify on this adapter too.
     */
    public final TemplateAdapter items;

    public OptionAdapter(Context context, List<? extends FileRef> datas, Function1<? super Integer, Unit> onItemClick) {
        items = new TemplateAdapter(context, onItemClick);
        items.setItems(datas);
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.onBindViewHolder(holder, position);
    }
}

/*
 * A list adapter over cutout options that picks one of four row holders per item from the option's
 * type, then binds each row with the shared selected id held in category. The view type is the
 * type's ordinal, and onCreateHolder maps it back through OptionType.values(), so the two must
 * stay in step. Changing the selection through setCategory or setSelectedId redraws the whole
 * list.
 */
package app.core.base.ui.editor.options;

import android.view.View;
import android.view.ViewGroup;

import app.core.base.common.ItemPresenter;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.data.model.style.OptionType;

import cn.fenvolor.R;

public final class PlaylistAdapter extends ItemPresenter<CutoutOptions> {

    public String category;

    @Override
    public int getItemViewType(int position) {
        CutoutOptions cutout = getData(position);
        if (cutout != null) {
            return cutout.getType().ordinal();
        }
        // Positions with no data fall back to the base class's view type, which onCreateHolder
        // also reads as an OptionType ordinal.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindHolder(ItemPresenter.ViewHolder holder, int position) {
        // Each holder receives the current category as the id to mark selected. A holder of any
        // other class is left unbound.
        if (holder instanceof CoverItemHolder) {
            ((CoverItemHolder) holder).bind(getData(position), category);

        } else if (holder instanceof IconItemHolder) {
            ((IconItemHolder) holder).bind(getData(position), category);

        } else if (holder instanceof TitleItemHolder) {
            ((TitleItemHolder) holder).bind(getData(position), category);

        } else if (holder instanceof TextItemHolder) {
            ((TextItemHolder) holder).bind(getData(position), category);
        }
    }

    @Override
    public ItemPresenter.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        View view;
        ItemPresenter.ViewHolder baseViewHolder;
        // The view type is the ordinal of the option type
        OptionType playlistType = OptionType.values()[i];
        switch (playlistType) {
            case COVER:
                view = getInflater(viewGroup.getContext()).inflate(R.layout.mz, viewGroup, false);
                baseViewHolder = new CoverItemHolder(view);
                break;

            case ICON:
                view = getInflater(viewGroup.getContext()).inflate(R.layout.n0, viewGroup, false);
                baseViewHolder = new IconItemHolder(view);
                break;

            case TITLE:
                view = getInflater(viewGroup.getContext()).inflate(R.layout.n3, viewGroup, false);
                baseViewHolder = new TitleItemHolder(view);
                break;

            // Every type other than COVER, ICON and TITLE gets the text row layout.
            default: {
                view = getInflater(viewGroup.getContext()).inflate(R.layout.n1, viewGroup, false);
                baseViewHolder = new TextItemHolder(view);
                break;
            }
        }
        return baseViewHolder;
    }

    public final String getCategory() {
        return this.category;
    }

    /** The selected option's id; the holders mark the option with this id. */
    public final String getSelectedId() {
        return category;
    }

    public final void setSelectedId(String id) {
        setCategory(id);
    }

    public final void setCategory(String str) {
        this.category = str;
        // Selection affects every row, so the whole list is redrawn rather than only the old and
        // new selected rows.
        notifyDataSetChanged();
    }
}

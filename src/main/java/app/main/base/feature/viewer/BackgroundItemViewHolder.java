/*
 * Looks up the two ImageViews of a background list item once, when the holder is built, and
 * returns them through getters so binding code can skip repeated view lookups.
 */
package app.main.base.feature.viewer;

import android.view.View;
import android.widget.ImageView;

import cn.fenvolor.R;

import app.main.base.adapter.ItemPresenter;

public final class BackgroundItemViewHolder extends ItemPresenter.ViewHolder {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public BackgroundItemViewHolder(final View itemView) {
        super(itemView);
        primaryImage = itemView.findViewById(R.id.yn);
        secondaryImage = itemView.findViewById(R.id.yo);
    }

    public final ImageView getSecondaryImage() {
        return secondaryImage;
    }

    public final ImageView getPrimaryImage() {
        return primaryImage;
    }
}

/*
 * Binds one cutout option into a cover-style list row. The row has a badge image that is shown
 * only when the option's badge level is above zero, a selectable container and a thumbnail. Two
 * specific decoded option ids get fixed drawables with 6 dp padding. Every other option loads its
 * preview into the thumbnail through Glide. The adapter calls bind each time the row is bound,
 * passing its current selected id.
 */
package app.core.base.ui.editor.options;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.base.common.DensityUtil;
import app.core.base.common.ItemPresenter;
import li.protect.strings.runtime.StringDecoder;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.event.config.ActivityConfig;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

public final class CoverItemHolder extends ItemPresenter.ViewHolder {
    public final ImageView coverImage;
    public final ImageView thumbImage;
    public final ConstraintLayout container;

    public CoverItemHolder(View view) {
        super(view);

        this.coverImage = view.findViewById(R.id.a1o);
        this.thumbImage = view.findViewById(R.id.yz);
        this.container = view.findViewById(R.id.a3l);
    }


    public final void bind(CutoutOptions cutOutOptions, String scene) {
        // A null option returns at once, so a recycled row keeps whatever the previous bind left
        // in it.
        if (cutOutOptions == null) {
            return;
        }

        this.coverImage.setVisibility(cutOutOptions.getBadgeLevel() > 0 ? View.VISIBLE : View.GONE);
        // Intrinsics.areEqual is null-safe equality, so an option with a null id is selected when
        // the selected id is null too.
        this.container.setSelected(Intrinsics.areEqual(cutOutOptions.getId(), scene));

        String field = cutOutOptions.getId();
        if (Intrinsics.areEqual(field, StringDecoder.decode("AA5d"))) {
            this.coverImage.setImageResource(R.drawable.afg);
            int padding = (int) DensityUtil.dp2px(this.itemView.getContext(), 6.0F);
            this.thumbImage.setPadding(padding, padding, padding, padding);
            // Clearing cancels any Glide load still pending for this recycled view, so that load
            // cannot later overwrite the fixed drawable set below.
            Glide.with(this.thumbImage.getContext()).clear(this.thumbImage);
            this.thumbImage.setImageResource(R.drawable.agi);

        } else if (Intrinsics.areEqual(field, StringDecoder.decode("UQ=="))) {
            boolean emoActivity = ActivityConfig.INSTANCE.isActive();
            // For this id the cover drawable depends on whether ActivityConfig reports the
            // activity as active.
            this.coverImage.setImageResource(emoActivity ? R.drawable.afn : R.drawable.afg);
            int padding = (int) DensityUtil.dp2px(this.itemView.getContext(), 6.0F);
            this.thumbImage.setPadding(padding, padding, padding, padding);
            Glide.with(this.thumbImage.getContext()).clear(this.thumbImage);
            this.thumbImage.setImageResource(R.drawable.agj);

        } else {
            this.coverImage.setImageResource(R.drawable.afg);
            // Padding is reset because a recycled view may still carry the 6 dp padding from a
            // special-id bind.
            this.thumbImage.setPadding(0, 0, 0, 0);

            // Previews are not written to Glide's disk cache, and loading into the view replaces
            // any earlier request on it.
            Glide.with(this.thumbImage.getContext())
                    .load(cutOutOptions.getPreview())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(this.thumbImage);
        }
    }
}

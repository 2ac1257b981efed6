/*
 * Binds a cutout option into an icon-only row: the image comes from the option's icon resource,
 * and the icon is marked selected when the option id equals the adapter's selected id.
 */
package app.core.base.ui.editor.options;

import android.view.View;
import android.widget.ImageView;

import app.core.base.common.ItemPresenter;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;

import cn.fenvolor.R;

import kotlin.jvm.internal.Intrinsics;

public final class IconItemHolder extends ItemPresenter.ViewHolder {
    public final ImageView iconImage;

    public IconItemHolder(View view) {
        super(view);

        this.iconImage = view.findViewById(R.id.yz);
    }


    public final void bind(CutoutOptions cutOutOptions, String scene) {
        if (cutOutOptions == null) {
            return;
        }

        this.iconImage.setSelected(Intrinsics.areEqual(cutOutOptions.getId(), scene));
        this.iconImage.setImageResource(cutOutOptions.getIconRes());
    }
}

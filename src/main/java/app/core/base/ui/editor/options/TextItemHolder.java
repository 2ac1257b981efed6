/*
 * Binds a cutout option into a text row that shows the font's display name drawn in that font,
 * plus an icon and a badge image. Both the display name and the font index come from FontStyles,
 * looked up by option id. The font name is read from a string array resource and loaded through
 * FontLoader.
 */
package app.core.base.ui.editor.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.base.common.ItemPresenter;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.data.model.style.FontStyles;
import app.res.font.loader.FontLoader;

import cn.fenvolor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextItemHolder extends ItemPresenter.ViewHolder {

    public final ImageView titleImage;
    public final LinearLayout tagLayout;
    public final TextView textLabel;
    public final ImageView thumbImage;

    public TextItemHolder(View view) {
        super(view);

        this.titleImage = view.findViewById(R.id.a1o);
        this.tagLayout = view.findViewById(R.id.a3l);
        this.textLabel = view.findViewById(R.id.azj);
        this.thumbImage = view.findViewById(R.id.a1i);
    }


    public final void bind(CutoutOptions cutOutOptions, String type) {
        if (cutOutOptions == null) {
            return;
        }
        tagLayout.setSelected(Intrinsics.areEqual(cutOutOptions.getId(), type));
        titleImage.setVisibility(cutOutOptions.getBadgeLevel() > 0 ? View.VISIBLE : View.GONE);

        String labelText = FontStyles.Companion.getDisplayName(cutOutOptions.getId());
        // A blank display name falls back to the default name from FontStyles.
        if (kotlin.text.StringsKt.isBlank(labelText)) {
            labelText = FontStyles.Companion.getDefaultName();
        }
        textLabel.setText(labelText);

        thumbImage.setImageResource(cutOutOptions.getIconRes());
        int fontIndex = FontStyles.Companion.getFontIndex(cutOutOptions.getId());
        Context context = itemView.getContext();
        String[] fontNames = context.getResources().getStringArray(R.array.e);

        // The font index must lie inside the string array, or this line throws
        // ArrayIndexOutOfBoundsException.
        Typeface typeface = FontLoader.Companion.getTypeface(context, fontNames[fontIndex]);
        // When no typeface loads, the label keeps whichever typeface it had before, which on a
        // recycled row may be another option's font.
        if (typeface != null) {
            textLabel.setTypeface(typeface);
        }
    }

}

/*
 * Binds a cutout option into a title row whose title and optional subtitle are drawn in the
 * option's font. The selection state goes on the row layout and the badge on the cover image. For
 * the decoded ids tested below, the subtitle and a divider line are shown, and the title, divider
 * and subtitle are positioned at runtime with RelativeLayout rules. One arrangement stacks them
 * vertically and the other lays them out in a row. Any other id hides the subtitle and divider.
 */
package app.core.base.ui.editor.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.base.common.DensityUtil;
import app.core.base.common.ItemPresenter;
import li.protect.strings.runtime.StringDecoder;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.core.base.ui.data.model.style.FontStyles;
import app.res.font.loader.FontLoader;

import cn.fenvolor.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItemHolder extends ItemPresenter.ViewHolder {

    public final ImageView coverImage;
    public final RelativeLayout itemLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerLine;

    public TitleItemHolder(View view) {
        super(view);

        this.coverImage = view.findViewById(R.id.a1o);
        this.itemLayout = view.findViewById(R.id.a3l);
        this.titleText = view.findViewById(R.id.azj);
        this.subtitleText = view.findViewById(R.id.avl);
        this.dividerLine = view.findViewById(R.id.line);
    }


    public final void bind(CutoutOptions cutOutOptions, String scene) {
        if (cutOutOptions == null) {
            return;
        }
        this.itemLayout.setSelected(Intrinsics.areEqual(cutOutOptions.getId(), scene));

        this.coverImage.setImageResource(R.drawable.afg);
        // The drawable is reset on every bind, then hidden unless the badge level is above zero.
        this.coverImage.setVisibility(cutOutOptions.getBadgeLevel() > 0 ? View.VISIBLE : View.GONE);

        int fontIndex = FontStyles.Companion.getFontIndex(cutOutOptions.getId());
        Context context = this.itemView.getContext();
        String[] fontNames = context.getResources().getStringArray(R.array.e);

        // The font index must fall inside the string array or this throws. Title and subtitle
        // share the typeface, and a null typeface leaves their previous ones in place.
        Typeface typeface = FontLoader.Companion.getTypeface(context, fontNames[fontIndex]);
        if (typeface != null) {
            this.titleText.setTypeface(typeface);
            this.subtitleText.setTypeface(typeface);
        }

        String labelText = FontStyles.Companion.getDisplayName(cutOutOptions.getId());
        if (kotlin.text.StringsKt.isBlank(labelText)) {
            labelText = FontStyles.Companion.getDefaultName();
        }
        this.titleText.setText(labelText);

        String field = cutOutOptions.getId();
        if (Intrinsics.areEqual(field, StringDecoder.decode(""))) {
            // Subtitle at the bottom, divider and title stacked above it
            this.subtitleText.setVisibility(View.VISIBLE);

            // The subtitle is pinned to the parent's bottom and centred horizontally, and the
            // divider and title then chain upward from it.
            RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lineLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.subtitleText.setLayoutParams(lineLayoutParams);

            this.dividerLine.setVisibility(View.VISIBLE);
            // The divider is 50 dp wide and 1 dp tall. dp2px returns a float that is truncated, so
            // at density 2.0 this is 100 by 2 pixels, and the 4 dp margins become 8 pixels above
            // and below.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) DensityUtil.dp2px(this.dividerLine.getContext(), 50.0F)), ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 1.0F)));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // ABOVE is resolved against the sibling with id R.id.avl, so the subtitle and divider
            // must share this RelativeLayout parent.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.avl);
            layoutParams.topMargin = ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 4.0F));
            layoutParams.bottomMargin = ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 4.0F));
            this.dividerLine.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The title sits above the divider, so from top to bottom the stack reads title,
            // divider, subtitle.
            titleLayoutParams.addRule(RelativeLayout.ABOVE, R.id.line);
            this.titleText.setLayoutParams(titleLayoutParams);

        } else if (Intrinsics.areEqual(field, StringDecoder.decode(""))) {
            // Subtitle at the end, divider and title placed before it
            this.subtitleText.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Here the subtitle is pinned to the parent's end edge and centred vertically, and the
            // divider and title chain toward the start from it.
            lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            lineLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            this.subtitleText.setLayoutParams(lineLayoutParams);

            this.dividerLine.setVisibility(View.VISIBLE);
            // This is a vertical divider 1 dp wide and 6 dp tall. At density 3.0 that is 3 by 18
            // pixels, with 5 dp (15 px) left and right margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(((int) DensityUtil.dp2px(this.dividerLine.getContext(), 1.0F)), ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 6.0F)));
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.START_OF, R.id.avl);
            layoutParams.leftMargin = ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 5.0F));
            layoutParams.rightMargin = ((int) DensityUtil.dp2px(this.dividerLine.getContext(), 5.0F));
            this.dividerLine.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Reading from start to end, the row becomes title, divider, subtitle.
            titleLayoutParams.addRule(RelativeLayout.START_OF, R.id.line);
            this.titleText.setLayoutParams(titleLayoutParams);

        } else {
            // Other ids show the title alone.
            this.dividerLine.setVisibility(View.GONE);
            this.subtitleText.setVisibility(View.GONE);
        }
    }
}

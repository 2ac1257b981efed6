/*
 * Row holder for a title line with an icon. The constructor looks up the ImageView and the
 * TextView by id once, and the getters return them; each is null when the inflated layout lacks
 * its id.
 */
package app.client.core.feature.content.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.client.core.base.ItemPresenter;

import cn.fenvolor.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleViewHolder extends ItemPresenter.ItemHolder {
  @Nullable
  public TextView title;
  @Nullable
  public ImageView icon;

  @Nullable
  public final TextView getTitle() {
    return this.title;
  }

  @Nullable
  public final ImageView getIcon() {
    return this.icon;
  }

  public TitleViewHolder(@NotNull View itemView) {
    super(itemView);
    this.icon = (ImageView) itemView.findViewById(R.id.a2m);
    this.title = (TextView) itemView.findViewById(R.id.b3a);
  }
}

/*
 * Row holder for a Lottie animation. The constructor looks up the LottieAnimationView by id once,
 * and the getter returns it; the value is null when the inflated layout lacks that id.
 */
package app.client.core.feature.content.adapter;

import android.view.View;

import app.client.core.base.ItemPresenter;

import cn.fenvolor.R;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LottieViewHolder extends ItemPresenter.ItemHolder {
  @Nullable
  public LottieAnimationView animationView;

  @Nullable
  public final LottieAnimationView getAnimationView() {
    return this.animationView;
  }

  public LottieViewHolder(@NotNull View itemView) {
    super(itemView);
    this.animationView = (LottieAnimationView) itemView.findViewById(R.id.a7z);
  }
}

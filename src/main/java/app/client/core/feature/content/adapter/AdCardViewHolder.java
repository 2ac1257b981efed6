/*
 * Holds the views of an ad card row. The constructor looks up the native ad view, a frame
 * container, a constraint layout and a media layout by id, once, when the holder is created, and a
 * getter exposes each one. Every field is nullable because findViewById returns null when the
 * inflated layout lacks that id.
 */
package app.client.core.feature.content.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.client.core.base.ItemPresenter;

import cn.fenvolor.R;

import com.bytedance.msdk.api.format.TTNativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.brilaria.mediation.gromore.widgets.GromoreMediaLayout;

public final class AdCardViewHolder extends ItemPresenter.ItemHolder {
  @Nullable
  public GromoreMediaLayout mediaLayout;
  @Nullable
  public FrameLayout containerFrame;
  @Nullable
  public TTNativeAdView adView;
  @Nullable
  public ConstraintLayout constraintContainer;

  @Nullable
  public final GromoreMediaLayout getMediaLayout() {
    return this.mediaLayout;
  }

  @Nullable
  public final FrameLayout getContainerFrame() {
    return this.containerFrame;
  }

  @Nullable
  public final TTNativeAdView getAdView() {
    return this.adView;
  }

  @Nullable
  public final ConstraintLayout getConstraintContainer() {
    return this.constraintContainer;
  }

  /**
   * Lookups run only here, so code that rebinds this holder reuses these references and does not
   * search the view tree again.
   */
  public AdCardViewHolder(@NotNull View itemView) {
    super(itemView);
    this.adView = (TTNativeAdView) itemView.findViewById(R.id.bh);
    this.containerFrame = (FrameLayout) itemView.findViewById(R.id.od);
    this.constraintContainer = (ConstraintLayout) itemView.findViewById(R.id.aag);
    this.mediaLayout = (GromoreMediaLayout) itemView.findViewById(R.id.tx);
  }
}

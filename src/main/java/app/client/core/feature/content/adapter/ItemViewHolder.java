/*
 * Adapts a VideoFeedHolder to RecyclerView. The binder's root view serves as the item view, and
 * bind, video playback, resume and visibility calls are forwarded to the binder. The binder is
 * fixed at construction, so each holder stays paired with one VideoFeedHolder for its whole life.
 */
package app.client.core.feature.content.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.feature.content.ListItem;
import app.studio.base.main.video.feed.VideoFeedHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  public final VideoFeedHolder binder;

  public final void resume() {
    this.binder.resumePlayer();
  }

  @NonNull
  public final VideoFeedHolder getBinder() {
    return this.binder;
  }

  public final void bind(@NonNull ListItem item, int index) {
    this.binder.bind(item, index);
  }

  public final void bindText(@NonNull String text, int index) {
    this.binder.playVideo(text, index);
  }

  public final void setHighlighted(boolean active) {
    this.binder.onVisibilityChanged(active);
  }

  public ItemViewHolder(@NonNull VideoFeedHolder binder) {
    super(binder.getRootView());
    this.binder = binder;
  }

}

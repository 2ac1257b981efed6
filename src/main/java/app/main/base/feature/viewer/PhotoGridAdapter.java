/*
 * Shows file thumbnails in a grid and marks at most one as selected; the mark is tracked by item
 * id, so bindHolder shows it on whichever row holds that id.
 */
package app.main.base.feature.viewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import app.main.base.adapter.ItemPresenter;
import app.main.base.feature.data.model.media.file.FileRef;

public final class PhotoGridAdapter extends ItemPresenter<FileRef> {

    public String selectedId = "";
    public int selectedPosition = -1;

    public final void selectPosition(int position) {
        // Positions with no item are ignored and leave the selection unchanged.
        FileRef fileItem = getData(position);
        if (!(fileItem != null)) {
            return;
        }
        selectedId = fileItem.getId();
        selectedPosition = position;
        // A full refresh redraws both the newly selected row and whichever row was marked before.
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        FileRef exist = getData(selectedPosition);
        if (exist != null) {
            // Only the id is reset; selectedPosition keeps the old index, and just that row is
            // redrawn.
            selectedId = "";
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void bindHolder(Holder holder, int position) {
        FileRef fileItem = getData(position);
        if (!(fileItem != null)) {
            return;
        }
        BackgroundItemViewHolder imageHolder = holder instanceof BackgroundItemViewHolder ? (BackgroundItemViewHolder) holder : null;
        if (imageHolder != null) {
            ImageView imageView = imageHolder.getPrimaryImage();
            if (imageView != null) {
                Glide.with(imageView).load(fileItem.getUri()).into(imageView);
            }
            ImageView secondaryImage = imageHolder.getSecondaryImage();
            if (secondaryImage != null) {
                // INVISIBLE rather than GONE hides the mark while keeping its space, so the cell
                // layout does not shift on selection.
                secondaryImage.setVisibility(Intrinsics.areEqual(selectedId, fileItem.getId()) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public Holder createHolder(ViewGroup parent, int viewType) {
        return new BackgroundItemViewHolder(getInflater(parent.getContext()).inflate(R.layout.jt, parent, false));
    }
}

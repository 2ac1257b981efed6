/*
 * Binds the main fragment layout, whose root is a NestedScrollView. It holds eight ImageViews, a
 * TextView and the RecyclerView that shows the work list. Both inflate overloads inflate
 * nc_camera_fragment_main_app and pass the tree to bind. bind looks up the ten children in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws with the name
 * of the first missing id.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.startup.AppResources;
import app.camera.ViewIds;

import li.protect.strings.runtime.StringDecoder;

/**
 * ViewBinding for the nc_camera_fragment_main_app layout.
 */
public final class CameraFragmentMainBinding implements ViewBinding {
    /**
     * Set from bind's argument cast to NestedScrollView; a root of any other view type fails at
     * that cast.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView ivBlur;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivCreate;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivMainSong;

    @NonNull
    public final ImageView ivFenvolorNoData;

    @NonNull
    public final ImageView ivScope;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final TextView mineProduct;

    @NonNull
    public final RecyclerView rlvFenvolor;

    public CameraFragmentMainBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBlur, @NonNull ImageView ivCamera,
            @NonNull ImageView ivCreate, @NonNull ImageView ivFilter, @NonNull ImageView ivMainSong,
            @NonNull ImageView ivFenvolorNoData, @NonNull ImageView ivScope, @NonNull ImageView ivSet, @NonNull TextView mineProduct,
            @NonNull RecyclerView rlvFenvolor) {
        this.root = rootView;
        this.ivBlur = ivBlur;
        this.ivCamera = ivCamera;
        this.ivCreate = ivCreate;
        this.ivFilter = ivFilter;
        this.ivMainSong = ivMainSong;
        this.ivFenvolorNoData = ivFenvolorNoData;
        this.ivScope = ivScope;
        this.ivSet = ivSet;
        this.mineProduct = mineProduct;
        this.rlvFenvolor = rlvFenvolor;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CameraFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the optional addView below is the only place the root
        // joins parent.
        View root = inflater.inflate(AppResources.nc_camera_fragment_main_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraFragmentMainBinding bind(@NonNull View rootView) {
        // Look up each child view; a missing one ends the lookup and is reported by resource name.
        int id;
        // Every failed check breaks out to the code after this block, with id still set to the id
        // whose view was not found.
        missingId: {
            id = ViewIds.iv_blur;
            ImageView ivBlur = rootView.findViewById(id);
            if (ivBlur == null) {
                break missingId;
            }

            // The field ivCamera is filled from the id iv_camera_img; field and id names differ
            // here and for ivCreate, so renaming one side does not rename the other.
            id = ViewIds.iv_camera_img;
            ImageView ivCamera = rootView.findViewById(id);
            if (ivCamera == null) {
                break missingId;
            }

            id = ViewIds.iv_create_img;
            ImageView ivCreate = rootView.findViewById(id);
            if (ivCreate == null) {
                break missingId;
            }

            id = ViewIds.iv_filter;
            ImageView ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = ViewIds.iv_main_song;
            ImageView ivMainSong = rootView.findViewById(id);
            if (ivMainSong == null) {
                break missingId;
            }

            id = ViewIds.iv_fenvolor_no_data;
            ImageView ivFenvolorNoData = rootView.findViewById(id);
            if (ivFenvolorNoData == null) {
                break missingId;
            }

            id = ViewIds.iv_scope;
            ImageView ivScope = rootView.findViewById(id);
            if (ivScope == null) {
                break missingId;
            }

            id = ViewIds.iv_set;
            ImageView ivSet = rootView.findViewById(id);
            if (ivSet == null) {
                break missingId;
            }

            id = ViewIds.mine_product;
            TextView mineProduct = rootView.findViewById(id);
            if (mineProduct == null) {
                break missingId;
            }

            id = ViewIds.rlv_fenvolor;
            // Last lookup; if only this view is missing, the nine lookups before it have already
            // run, and the error still names rlv_fenvolor.
            RecyclerView rlvFenvolor = rootView.findViewById(id);
            if (rlvFenvolor == null) {
                break missingId;
            }

            // Reached only when all ten views were found, so each field of the new binding is
            // non-null.
            return new CameraFragmentMainBinding((NestedScrollView) rootView, ivBlur, ivCamera, ivCreate, ivFilter,
                    ivMainSong, ivFenvolorNoData, ivScope, ivSet, mineProduct, rlvFenvolor);
        }
        // Turns the failing numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the decoded prefix followed by that name; callers such
        // as inflate do not catch it.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}

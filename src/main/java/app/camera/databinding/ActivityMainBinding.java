/*
 * Wraps the inflated main-activity layout in one object that holds typed references to its
 * RelativeLayout root and eight child views. Callers reach bind in one of two ways: through an
 * inflate overload, which passes it the new view tree, or by handing it an existing tree directly.
 * bind resolves every child by id in a fixed order and builds the instance only after all of them
 * are found, so every field of a returned binding is non-null.
 */
package app.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.startup.AppResources;
import app.camera.ViewIds;

import li.protect.strings.runtime.StringDecoder;

/**
 * ViewBinding for the nc_camera_activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts whatever view it receives to
     * RelativeLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final RelativeLayout llMine;

    @NonNull
    public final LinearLayout mainBottomTab;

    @NonNull
    public final View mainLine;

    @NonNull
    public final ViewPager2 mainViewPager;

    @NonNull
    public final View mineLine;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvMine;

    public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMain, @NonNull RelativeLayout llMine,
            @NonNull LinearLayout mainBottomTab, @NonNull View mainLine, @NonNull ViewPager2 mainViewPager,
            @NonNull View mineLine, @NonNull TextView tvMain, @NonNull TextView tvMine) {
        this.root = rootView;
        this.llMain = llMain;
        this.llMine = llMine;
        this.mainBottomTab = mainBottomTab;
        this.mainLine = mainLine;
        this.mainViewPager = mainViewPager;
        this.mineLine = mineLine;
        this.tvMain = tvMain;
        this.tvMine = tvMine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the XML root's layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attach so the inflater returns the layout root itself rather than the
        // parent; attaching, when requested, is done separately by addView.
        View root = inflater.inflate(AppResources.nc_camera_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Look up each child view; a missing one ends the lookup and is reported by resource name.
        int id;
        // On each failed lookup, id still holds the id that failed when control breaks out; a
        // complete run returns from inside the block and never reaches the code after it.
        missingId: {
            id = ViewIds.ll_main;
            RelativeLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = ViewIds.ll_mine;
            RelativeLayout llMine = rootView.findViewById(id);
            if (llMine == null) {
                break missingId;
            }

            id = ViewIds.main_bottom_tab;
            LinearLayout mainBottomTab = rootView.findViewById(id);
            if (mainBottomTab == null) {
                break missingId;
            }

            id = ViewIds.main_line;
            View mainLine = rootView.findViewById(id);
            if (mainLine == null) {
                break missingId;
            }

            id = ViewIds.main_view_pager2;
            ViewPager2 mainViewPager = rootView.findViewById(id);
            if (mainViewPager == null) {
                break missingId;
            }

            id = ViewIds.mine_line;
            View mineLine = rootView.findViewById(id);
            if (mineLine == null) {
                break missingId;
            }

            id = ViewIds.tv_main;
            TextView tvMain = rootView.findViewById(id);
            if (tvMain == null) {
                break missingId;
            }

            id = ViewIds.tv_mine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; if main_line is absent, the first
            // three pass, the fourth breaks out, and no binding is built.
            return new ActivityMainBinding((RelativeLayout) rootView, llMain, llMine, mainBottomTab, mainLine,
                    mainViewPager, mineLine, tvMain, tvMine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's resource name is appended to the decoded prefix and thrown, so a
        // layout lacking a required view fails at bind time rather than on first use.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}

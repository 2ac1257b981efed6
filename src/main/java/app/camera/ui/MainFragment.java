/*
 * Main screen fragment built on CameraFragmentMainBinding. When the binding is ready, it hides the
 * settings icon if the arguments ask for that and wires each icon to a call on AppComponent's
 * component or its tracker, using the current activity. It also fills a two-column grid with a
 * WorkListAdapter built from the component's package-name list. On each resume, if the checked
 * permission is granted, it refreshes the adapter and shows either the list or an empty-state
 * image, depending on whether that list is empty. The empty-state image is found through
 * findCachedView, whose cache is cleared when the view is destroyed.
 */
package app.camera.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ActivityTracker;
import app.startup.AppComponent;
import app.startup.AutoSizeBindingFragment;
import app.camera.TrackerProvider;
import app.camera.ViewIds;
import app.camera.adapter.WorkListAdapter;
import app.camera.databinding.CameraFragmentMainBinding;
import app.common.PageType;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.permission.util.PermissionChecker;
import li.protect.strings.runtime.StringDecoder;

import fenvolor.AboutActivity;

public final class MainFragment extends AutoSizeBindingFragment<CameraFragmentMainBinding> {
    /**
     * getInstance returns a fragment with no arguments, so onBindingCreated finds no flag and the
     * settings icon stays visible.
     */
    public static final Companion Companion = new Companion();

    /**
     * Stays null until onBindingCreated runs, which is why setEmptyState checks it before use.
     */
    public RecyclerView recyclerView;
    public WorkListAdapter adapter;
    // 已查找过的视图缓存
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
    /**
     * 设置空状态
     * @param hasData 是否有数据
     */
    public final void setEmptyState(boolean hasData) {
        // Both branches look up the same image and differ only in which view becomes GONE: for
        // example, hasData false makes the image VISIBLE and the list GONE.
        if (hasData) {
            // 有数据 - 显示RecyclerView，隐藏空状态图片
            View ivEmpty = findCachedView(ViewIds.iv_fenvolor_no_data);
            if (ivEmpty != null) {
                ivEmpty.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // 无数据 - 显示空状态图片，隐藏RecyclerView
            View ivEmpty = findCachedView(ViewIds.iv_fenvolor_no_data);
            if (ivEmpty != null) {
                ivEmpty.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public boolean isAutoSizeEnabled() {
        return false;
    }

    @Override
    public CameraFragmentMainBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without the container, so the root is unattached when it is returned and its
        // XML layout parameters are not resolved against container.
        return CameraFragmentMainBinding.inflate(inflater);
    }

    @Override
    public void onBindingCreated(CameraFragmentMainBinding binding, Bundle savedInstanceState) {
        super.onBindingCreated(binding, savedInstanceState);
        
        // 参数检查
        Bundle args = getArguments();
        // Bundle.getBoolean returns false for an absent key, so ivSet is hidden only when the
        // arguments hold this key set to true.
        if (args != null && args.getBoolean(StringDecoder.decode(""))) {
            binding.ivSet.setVisibility(View.GONE);
        }
        
        // 点击事件
        binding.ivSet.setOnClickListener(v -> {
            // Each listener reads getActivity at click time; if the fragment is no longer
            // attached, the result is null and the click does nothing.
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                startActivity(new Intent(fragmentActivity, AboutActivity.class));
            }
        });
        
        binding.ivMainSong.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                AppComponent.INSTANCE.component()
                        .openMainSong(fragmentActivity);
            }
        });
        
        binding.ivCreate.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                TrackerProvider trackerProvider = AppComponent.INSTANCE.component();
                Context context = this.requireContext();
                ((ActivityTracker) trackerProvider.getTracker(context)).onActivityCreated(fragmentActivity);
            }
        });
        
        // ivCamera makes the same tracker call as ivCreate, so both icons lead to the same action.
        binding.ivCamera.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                TrackerProvider trackerProvider = AppComponent.INSTANCE.component();
                Context context = this.requireContext();
                ((ActivityTracker) trackerProvider.getTracker(context)).onActivityCreated(fragmentActivity);
            }
        });
        
        binding.ivFilter.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                TrackerProvider trackerProvider = AppComponent.INSTANCE.component();
                Context context = this.requireContext();
                ((ActivityTracker) trackerProvider.getTracker(context)).openFilter(fragmentActivity);
            }
        });

        binding.ivScope.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                TrackerProvider trackerProvider = AppComponent.INSTANCE.component();
                Context context = this.requireContext();
                ((ActivityTracker) trackerProvider.getTracker(context)).onActivityResumed(fragmentActivity);
            }
        });

        binding.ivBlur.setOnClickListener(v -> {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                TrackerProvider trackerProvider = AppComponent.INSTANCE.component();
                Context context = this.requireContext();
                ((ActivityTracker) trackerProvider.getTracker(context)).onActivityDestroyed(fragmentActivity);
            }
        });
        
        // 设置RecyclerView
        recyclerView = binding.rlvFenvolor;
        // The package names are read once, here; onResume only calls notifyDataSetChanged and
        // never passes a new list to the adapter.
        adapter = new WorkListAdapter(
                AppComponent.INSTANCE.component()
                        .getPackageNames(this.requireContext()),
                ItemNameCallback.INSTANCE
        );
        
        // Two columns, so items fill row by row, two at a time.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 2));
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the permission is not granted, neither the adapter refresh nor the empty-state
        // update runs, and the views keep whatever state they already had.
        if (PermissionChecker.isGranted(requireContext(), StringDecoder.decode(""))) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Reads the package names again from the component rather than from the adapter; an
            // empty list shows the empty-state image.
            setEmptyState(!AppComponent.INSTANCE.component()
                    .getPackageNames(this.requireContext()).isEmpty());
        }
    }
    
    @Override
    public PageType getPageType() {
        return PageType.MAIN;
    }

    public View findCachedView(int id) {
        // Only non-null lookups are stored, so a view that is not found is searched for again on
        // every call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // getView is null before the view is created and after it is destroyed; nothing is
            // looked up or cached then.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps findCachedView from returning views
        // of the old hierarchy once the view is recreated.
        clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * 获取MainFragment实例
         */
        public final MainFragment getInstance() {
            // Creates a new, unshared fragment on every call.
            return new MainFragment();
        }
    }
}

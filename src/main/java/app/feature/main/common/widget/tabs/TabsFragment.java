/*
 * Builds a tab screen from a title tab layout and a pager of fragments. initViews registers the
 * tab listener, fills the title and fragment lists and attaches a pager adapter. The two lists are
 * index-aligned, so the page for a tab is found from the position of its title. Views are fetched
 * through findCachedView, which stores each hit until onDestroyView empties the cache.
 */
package app.feature.main.common.widget.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.collections.CollectionsKt;

import cn.fenvolor.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.core.ui.fragment.BaseFragment;
import li.protect.strings.runtime.StringDecoder;

import fenvolor.TabViewPager;
import fenvolor.TitleTabLayout;

public final class TabsFragment extends BaseFragment {

  /**
   * Parallel to fragments: the title at index i belongs to the page at index i.
   */
  public List<String> titles = new ArrayList<>();
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Keyed by view id; findCachedView fills it on demand and it is emptied when the view is
   * destroyed.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public TabsFragment() {
    super();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Without clearing, a recreated view would be served views from the destroyed hierarchy.
    clearFindViewByIdCache();
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    super.onCreateContent(savedInstanceState);
    setContentLayout(R.layout.hq);
  }

  @Override
  public void initViews() {
    // The listener is registered before titles is filled; it reads titles at each selection, so it
    // sees the list as it is at that moment.
    setupTabs();

    titles.add(StringDecoder.decode(""));
    TitleTabLayout tabLayout = (TitleTabLayout)
            findCachedView(com.filter.camera.lite.R.id.template_tab_layout);
    if (tabLayout != null) {
      tabLayout.setTitle(titles);
    }

    // The second argument is the pager's id as text, or the string "null" when no pager is found,
    // because the conditional has type Integer and is passed to String.valueOf(Object).
    fragments.add(
            obtainFragment(0, String.valueOf(findCachedView(com.filter.camera.lite.R.id.template_vp) == null ? null : findCachedView(com.filter.camera.lite.R.id.template_vp).getId()),
                    TabPageFragment.Companion.newInstance()));

    TabViewPager tabVp = (TabViewPager)
            findCachedView(com.filter.camera.lite.R.id.template_vp);
    if (tabVp != null) {
      // The child fragment manager nests the pages in this fragment's lifecycle.
      TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
              fragments,
              getChildFragmentManager());
      tabVp.setAdapter(tabPagerAdapter);
    }
  }

  public final void setupTabs() {
    TitleTabLayout tabLayout = (TitleTabLayout)
            findCachedView(com.filter.camera.lite.R.id.template_tab_layout);
    if (tabLayout != null) {
      tabLayout.addOnTabSelectedListener(
              new TabLayout.OnTabSelectedListener() {
                // Switches the pager to the page whose title hash matches the tab id.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                  for (int i = 0, sum = titles.size(); i < sum; i++) {
                    // A tab matches when its id equals the hashCode of a title; the loop stops at
                    // the first match, so the earlier index wins if two titles share a hash.
                    // Example: a tab whose id equals titles.get(0).hashCode() moves the pager to
                    // page 0 with smooth scrolling.
                    boolean b = tab != null && titles.get(i).hashCode() == tab.getId();
                    if (b) {
                      TabViewPager tabVp = (TabViewPager)
                              findCachedView(com.filter.camera.lite.R.id.template_vp);
                      if (tabVp != null) {
                        tabVp.setCurrentItem(i, true);
                      }
                      break;
                    }
                  }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}
                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
              }
      );
    }
  }

  public static final class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so fragments added to the list later reach the pager only after
     * notifyDataSetChanged.
     */
    public final List<Fragment> fragments;

    public TabPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
      // Only the visible page is moved to the resumed state; the other pages stop at started.
      super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      // A position outside the list falls back to the last fragment; on an empty list last throws
      // NoSuchElementException, but a count of 0 means the pager asks for no items.
      Fragment fragment = CollectionsKt.getOrNull(fragments, position);
      if (fragment == null) {
        fragment = CollectionsKt.last(fragments);
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  // Looks up a view in the fragment's root and caches it until the view is destroyed.
  public View findCachedView(int id) {
    // The first call for an id searches the root and stores a hit; later calls return the stored
    // view without searching. Misses are not stored, so they are searched again next time, and
    // before getView exists the result is null.
    Map<Integer, View> viewMap = this.viewCache;
    View view = viewMap.get(id);
    if (view == null) {
      View rootView = getView();
      if (rootView != null) {
        View targetView = rootView.findViewById(id);
        if (targetView != null) {
          viewMap.put(id, targetView);
          return targetView;
        }
      }
      view = null;
    }
    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    viewCache.clear();
  }
}

/*
 * Serves a view pager from its own copy of the store's fragments, one page per list entry in list
 * order. Only the page on screen is resumed; the rest stay started. clearFragments removes every
 * added fragment in one immediate transaction and then empties the list, so the pager ends with
 * zero pages.
 */
package app.merchant.module.store.edit.ui.page;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.merchant.module.store.edit.ui.fragment.StoreFragment;

/** The store's pages, one fragment each. */
public class StorePagerAdapter extends FragmentPagerAdapter {
    public final List<StoreFragment> fragments;
    public final FragmentManager manager;

    public StorePagerAdapter(List<StoreFragment> fragments, FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Copied so later changes to the caller's list can't alter the page count behind the
        // pager's back.
        this.fragments = new ArrayList<>(fragments);
        this.manager = manager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Takes the pages' fragments out of the fragment manager and empties the pager. */
    public void clearFragments() {
        FragmentTransaction transaction = manager.beginTransaction();
        for (StoreFragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        fragments.clear();
        notifyDataSetChanged();
    }
}

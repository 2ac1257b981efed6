/*
 * Feeds a view pager from a caller-supplied list of fragments, one page per list entry.
 */
package app.main.base.feature.viewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(List<? extends Fragment> fragments,
        FragmentManager fm) {
        super(fm);
        // The cast keeps the caller's own list, not a copy, so the pager reads its current
        // contents.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

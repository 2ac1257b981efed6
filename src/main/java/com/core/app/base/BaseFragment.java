/*
 * Tracks whether a fragment is really visible to the user by combining resume state, hidden state,
 * the user-visible hint and the parent's visibility. Changes are reported through the onVisible,
 * onFirstVisible, onVisibleAgain and onInvisible callbacks. The lifecycle overrides all route into
 * tryShow and tryHide, which flip the shared visible flag only on a real change. Each change is
 * pushed down to child fragments of the same base type, so a nested tree shows and hides together.
 */
package com.core.app.base;

import androidx.fragment.app.Fragment;

import util.lang.check.ValueUtils;

import li.protect.strings.runtime.StringDecoder;

public class BaseFragment extends Fragment implements FragmentVisibility {
    /**
     * Cleared on the first successful show, so later shows report onVisibleAgain instead of
     * onFirstVisible.
     */
    public boolean firstShow = true;

    public boolean visible;

    public void onInvisible() {
        FragmentVisibility.DefaultImpls.onInvisible(this);
    }

    public final void hideChildFragments() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        ValueUtils.checkNotNullValue(fragments, StringDecoder.decode(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).tryHide();
            }
        }
    }

    public void onFirstVisible() {
        FragmentVisibility.DefaultImpls.onFirstVisible(this);
    }

    public final void showChildFragments() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        ValueUtils.checkNotNullValue(fragments, StringDecoder.decode(""));
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).tryShow();
            }
        }
    }

    public boolean isVisibleToUser() {
        return visible;
    }

    // Becomes visible only when the parent is visible and this fragment is resumed, shown and hinted visible.
    public final void tryShow() {
        Fragment pfd = getParentFragment();
        // A missing parent, or a parent not of this base type, never blocks showing.
        if (pfd != null && pfd instanceof BaseFragment) {
            if (!((BaseFragment) pfd).isVisibleToUser()) {
                return;
            }
        }

        if (!isResumed()) {
            return;
        }

        if (isHidden()) {
            return;
        }

        if (!getUserVisibleHint()) {
            return;
        }

        // This guard makes repeated calls harmless: a resume followed by a visible hint fires the
        // callbacks only once.
        if (!visible) {
            visible = true;

            onVisible();

            if (firstShow) {
                firstShow = false;
                onFirstVisible();
            } else {
                onVisibleAgain();
            }

            // Children are asked to show only after visible is set, because each child's tryShow
            // checks this parent's isVisibleToUser and would otherwise return early.
            showChildFragments();
        }
    }

    public void onVisible() {
        FragmentVisibility.DefaultImpls.onVisible(this);
    }

    public void onVisibleAgain() {
        FragmentVisibility.DefaultImpls.onVisibleAgain(this);
    }

    public final void tryHide() {
        // Children are hidden with no parent check of their own, so hiding cascades through the
        // whole tree.
        if (visible) {
            visible = false;
            onInvisible();
            hideChildFragments();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            tryHide();
        } else {
            tryShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tryHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryShow();
        } else {
            tryHide();
        }
    }
}

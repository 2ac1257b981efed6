package com.core.app.base;

/** What a fragment hears as it becomes visible to the user or hidden; by default nothing. */
public interface FragmentVisibility {
    void onVisible();

    void onFirstVisible();

    void onVisibleAgain();

    void onInvisible();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onVisible(FragmentVisibility fragment) {
        }

        public static void onFirstVisible(FragmentVisibility fragment) {
        }

        public static void onVisibleAgain(FragmentVisibility fragment) {
        }

        public static void onInvisible(FragmentVisibility fragment) {
        }
    }
}

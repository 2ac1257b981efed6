/*
 * Tests EditStoreView wired the way a store host wires it. Setup installs a tab listener and a
 * goods request that both log into calls. The request answers at once through a
 * StoreRequestCallback, which either fills the category's page or shows an error state. Two
 * categories are given, so the view has two tabs and pages keyed by category id. The tests read
 * the view's tab layout, pager, pages and error layout directly.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.merchant.module.store.edit.model.category.StoreCategory;
import app.merchant.module.store.edit.model.goods.entity.StoreGoods;
import app.merchant.module.store.edit.model.state.LoadState;
import app.merchant.module.store.edit.ui.page.StorePage;
import app.network.http.request.callback.store.StoreRequestCallback;

@RunWith(RobolectricTestRunner.class)
public class EditStoreViewTest {
    /**
     * Log of listener and request calls in arrival order; the assertions match exact strings such
     * as "request 1 editor".
     */
    private final List<String> calls = new ArrayList<>();
    private EditStoreView store;

    /** The store's host: asks for goods, and shows what comes back in the page. */
    @Before
    public void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        store = new EditStoreView(activity, null);
        activity.setContentView(store);
        store.setTabChangedListener(new EditStoreView.TabChangedListener() {
            public void onShuffleRequested() { calls.add("shuffle"); }
            public void onTabSelected(int position) { calls.add("tab " + position); }
        });
        StoreRequestCallback callback = new StoreRequestCallback() {
            public void onGoods(int category, List<StoreGoods> goods, boolean refresh) {
                store.setPageItems(category, goods, refresh);
            }
            public void onFailed(int category, LoadState state) {
                store.applyExceptionState(state);
            }
        };
        store.setupCategories(List.of(new StoreCategory(1, "sticker", " Stickers ", 11), new StoreCategory(2, "frame", "Frames", 12)),
                true, (category, key, place, cb) -> {
                    calls.add("request " + category + " " + place);
                    cb.onGoods(category, List.of(new StoreGoods(key + "_1", "First " + key, false)), true);
                }, callback, "editor", 0, activity.getSupportFragmentManager());
        // Runs work posted to the main looper during setup before any test inspects the view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeOpensWithItsTabsLoadsAPageAndSwitchesTabs() {
        assertEquals(View.GONE, store.exceptionLayout.getVisibility());
        assertEquals(2, store.tabLayout.getTabCount());
        TextView title = store.tabLayout.getTabAt(0).getCustomView().findViewById(cn.fenvolor.R.id.tv_tab_item_title);
        // The category title is given as " Stickers " with spaces, and the tab shows it trimmed.
        assertEquals("Stickers", title.getText().toString());
        assertTrue(calls.contains("request 1 editor"));
        // Pages are keyed by category id, so page 1 holds the single item the request sent.
        assertTrue(store.pages.get(1).goods.size() == 1);

        store.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("tab 1"));
        // The listener gets position 1, while the current category id is 12, the last constructor
        // value of the Frames category, not its first value 2.
        assertEquals(12, store.getCurrentCategoryId());

        store.clearPages();
        // Clearing the pages leaves the pager adapter with no pages.
        assertEquals(0, store.viewPager.getAdapter().getCount());
    }

    @Test
    public void failuresShowTheirStateAndPagesReloadResetOrTakeTheSelection() {
        store.applyExceptionState(LoadState.NO_NETWORK);
        assertEquals(View.VISIBLE, store.exceptionLayout.getVisibility());
        calls.clear();
        // With calls just cleared, a NO_NETWORK action for category 2 produces exactly one new
        // request and nothing else.
        store.dispatchPageAction(LoadState.NO_NETWORK, 2);
        assertEquals(List.of("request 2 editor"), calls);
        store.dispatchPageAction(LoadState.TIMEOUT, 2);
        // The reload just put one item on page 2, yet a TIMEOUT action leaves it empty.
        assertTrue(store.pages.get(2).goods.isEmpty());

        store.updatePageSelection(2, "sub");
        StorePage first = store.pages.get(1);
        // Selecting page 2 also clears the selection of page 1.
        assertFalse(first.selected);
        assertTrue(store.pages.get(2).selected);

        store.setShuffleVisible(true);
        store.updateShuffleVisibility();
        // Once the shuffle button is visible, a click reaches the listener, so "shuffle" is the
        // last logged call.
        store.shuffleView.performClick();
        assertEquals("shuffle", calls.get(calls.size() - 1));
    }
}

/*
 * Binds the home header against a mock server through its presenter. A minimal page callback
 * routes loaded items into the holder and turns a failed load into the error state. The first
 * response fails with a 500 and the second returns three items, so the test walks the reload path:
 * error, reload tap, then a horizontal list with the badge shown. It then checks the sign-in texts
 * and the pending action run from the policy link. tearDown resets the shared login state so later
 * tests start signed out.
 */
package app.main.core.home.header;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;
import app.main.core.home.model.entry.HomeItem;
import app.main.core.home.presenter.HeaderPresenter;

import cn.fenvolor.R;

import fenvolor.ReloadStateView;

import kotlin.Unit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderHolderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("app.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server.url");
        server.shutdown();
        // The account service is shared across tests, so the signed-in state set below must be
        // undone.
        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(false, ""));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void headerBindsItemsReloadsAndFollowsTheUser() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View itemView = LayoutInflater.from(activity).inflate(R.layout.home_header, null);
        activity.setContentView(itemView);
        // The page callback is built before the holder it writes to, so it reaches the holder
        // through this one-element array.
        HomeHeaderHolder[] holder = new HomeHeaderHolder[1];
        // the page hosting the header: binds what its presenter loads, offers a reload when it fails
        HeaderPresenter presenter = new HeaderPresenter(activity, new HeaderPresenter.View() {
            public void onItemsLoaded(List<HomeItem> items) {
                // The item count is passed along with the list, so the holder sees three here.
                holder[0].bindData(items, false, items.size());
            }

            public void onLoadFailed() {
                holder[0].stateView.setLayoutState(ReloadStateView.LayoutState.ERROR);
            }

            public void onShowMore() {
            }
        });
        holder[0] = new HomeHeaderHolder(itemView, presenter, activity.getSupportFragmentManager());

        // An empty bind with no signed-in user shows the placeholder and the "Not signed in"
        // status.
        holder[0].bindData(new ArrayList<>(), false, 0);
        assertEquals(View.VISIBLE, itemView.findViewById(R.id.view_placeholder).getVisibility());
        assertEquals("Not signed in", ((TextView) itemView.findViewById(R.id.tv_status)).getText().toString());

        // The 500 response makes the first load fail and calls onLoadFailed. The second response
        // is served only when reload is tapped.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"title\":\"a\",\"url\":\"u\"},"
                + "{\"title\":\"b\",\"url\":\"u\"},{\"title\":\"c\",\"url\":\"u\"}]}"));
        presenter.reload(false);
        View reload = itemView.findViewById(R.id.tv_reload);
        // Both the reload link and the state view must be visible before tapping, because the
        // error state is set from a background load.
        await(() -> reload.getVisibility() == View.VISIBLE && holder[0].stateView.getVisibility() == View.VISIBLE);
        reload.performClick();
        await(() -> holder[0].adapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, holder[0].recyclerView.getVisibility());
        // The width is exact at 1080 and the height is at most 200, so the items can be laid out
        // in one row.
        holder[0].recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        holder[0].recyclerView.layout(0, 0, 1080, 200);
        assertEquals(3, holder[0].recyclerView.getChildCount());
        // The second child starts to the right of the first, so the items run horizontally.
        assertTrue(holder[0].recyclerView.getChildAt(1).getLeft() > holder[0].recyclerView.getChildAt(0).getLeft());
        assertEquals(View.GONE, itemView.findViewById(R.id.view_placeholder).getVisibility());
        assertEquals(View.VISIBLE, holder[0].badgeText.getVisibility());

        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(true, "alice"));
        holder[0].refreshUserState();
        assertEquals("alice", holder[0].statusText.getText().toString());
        // The detail text keeps a trailing space after the user name.
        assertEquals("ID: alice ", holder[0].detailText.getText().toString());

        boolean[] ran = new boolean[1];
        holder[0].setPendingAction(() -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        // Tapping the policy link runs the pending action set just above.
        itemView.findViewById(R.id.tv_policy).performClick();
        assertTrue(ran[0]);
    }
}

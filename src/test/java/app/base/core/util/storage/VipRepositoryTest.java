/*
 * Robolectric tests of VipRepository and VipStateRefresher against a StandInServer whose routes
 * come from VipService. Before each test, setUp signs in user u42 by writing the user id into the
 * UserSession preferences, saves READY as the last EventHub start event, and empties the in-memory
 * goods groups; after each test the server is stopped. The tests cover caching, passing server
 * errors on, order submission, answers that are refused, reading the device account, and how a
 * state refresh sets the extras switch.
 */
package app.base.core.util.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;

import java.util.ArrayList;
import java.util.List;

import app.billing.core.session.UserSession;
import app.billing.core.vip.network.ApiResponse;
import app.core.main.flags.FeatureFlags;
import app.core.main.ui.loader.settings.SettingsHelper;
import app.server.StandInServer;
import app.server.VipService;

import org.json.JSONObject;
import splash.loader.EventHub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipRepositoryTest {
    private StandInServer server;
    private final VipService vip = new VipService();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(UserSession.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(UserSession.KEY_USER_ID, "u42").commit();
        EventHub.INSTANCE.saveEvent(context, EventHub.Event.READY);
        // VipRepository.INSTANCE is shared by all tests, so clearing its groups makes each test
        // begin by asking the server rather than reusing an earlier list.
        VipRepository.INSTANCE.setGoodsGroups(new ArrayList<>());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsGroupsLoadFromTheServerOnceThenFromMemory() throws Exception {
        // With two groups on the server, the first call must return both and send one request
        // carrying u42. The second call must be served from memory, so the request count stays at
        // one.
        vip.goodsGroups.put(new JSONObject().put("name", "Monthly")).put(new JSONObject().put("name", "Yearly"));
        server.route("/", vip.goods());
        List<VipGoodsGroup> groups = VipRepository.INSTANCE.getVipGroups();
        assertEquals(2, groups.size());
        assertEquals("u42", server.requests().get(0).getString(""));
        VipRepository.INSTANCE.getVipGroups();
        assertEquals(1, server.requests().size());
    }

    @Test
    public void serverErrorReachesTheCaller() {
        // A 503 thrown by the route must reach the caller as an ApiResponse carrying the same
        // code; fail() catches a call that returns normally instead.
        server.route("/", (path, request) -> {
            throw new StandInServer.ServerError(503, "busy");
        });
        try {
            VipRepository.INSTANCE.getVipGroups();
            fail();
        } catch (ApiResponse e) {
            assertEquals(503, e.getCode());
        }
    }

    @Test
    public void submittedOrderStaysUnpaidAndTheUserNonVip() throws Exception {
        server.route("/", vip.submitOrder());
        // Submitting must return a SubscriptionInfo that is not a success. The server must store
        // the order unpaid (status 0) under user u42, and FeatureFlags must still report a non-VIP
        // user.
        VipOrder order = new VipOrder("n1", "", 0, 0L, 600L, 1L, "c1", "Monthly", "");
        SubscriptionInfo info = VipRepository.INSTANCE.submitOrder(order, "wx", "ch", "sig", 1, "Monthly");
        assertNotNull(info);
        assertFalse(info.success);
        assertEquals(0, vip.orders.getJSONObject(0).getInt("status"));
        assertEquals("u42", vip.orders.getJSONObject(0).getString("user"));
        assertFalse(FeatureFlags.isEnabled());
    }

    @Test
    public void unsignedAnswersAreRefused() throws Exception {
        // Both the order page and the reward status answers from these routes must come back as
        // null. Each call still reaches the server, so there are two requests in all.
        server.route("/", vip.orderPage());
        assertNull(VipRepository.INSTANCE.getVipOrderPage(1, 20));
        server.route("/", vip.rewardStatus());
        assertNull(VipRepository.INSTANCE.fetchRewardStatus());
        assertEquals(2, server.requests().size());
    }

    @Test
    public void deviceAccountIsReadFromTheServer() {
        server.route("/", vip.account());
        assertNotNull(VipRepository.INSTANCE.fetchDeviceAccount());
        assertEquals(1, server.requests().size());
    }

    /**
     * Reads the extras switch kept under SettingsHelper's names; it is false when it was never
     * written.
     */
    private static boolean extrasOn() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SettingsHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SettingsHelper.KEY_ENABLED, false);
    }

    @Test
    public void stateRefreshKeepsExtrasOnForNonVipAndOffForVip() throws Exception {
        server.route("/", vip.rewardStatus());
        // scheduleRefresh(true) finishes its work outside the test's own flow, so the loop below
        // waits for it, up to 20 seconds, before the asserts.
        VipStateRefresher.INSTANCE.scheduleRefresh(true);
        Context context = RuntimeEnvironment.getApplication();
        // the refresh ends by recording its time (the preference names are hidden strings, here empty)
        long end = System.currentTimeMillis() + 20_000;
        while (context.getSharedPreferences("", Context.MODE_PRIVATE).getLong("", 0L) == 0L
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // The refresh must send one reward-status request and leave extras on for the non-VIP
        // user.
        assertEquals(1, server.requests().size());
        assertEquals(true, extrasOn());

        // a test alone may make the user VIP: an expiry in the future
        context.getSharedPreferences(FeatureFlags.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(FeatureFlags.KEY_EXPIRE_TIME, System.currentTimeMillis() + 60_000L).commit();
        // With the expiry a minute in the future, refreshState(false) must switch extras off for
        // the user who is now VIP.
        VipStateRefresher.refreshState(false);
        assertEquals(false, extrasOn());
    }
}

/*
 * Runs ImportActivity against a local HTTP server that each test starts. ImportService installs
 * the import routes on that server and counts polls per job. The tests cover the guide dialog
 * leading to the voucher, a sign-in that runs a job and opens its result, a second sign-in after
 * the loading dialog is closed, and a refused token. The two wait helpers alternate real sleeps
 * with looper idling because network replies arrive on real threads. Each waits until its target
 * appears or 20 s of real time pass.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.billing.core.session.UserSession;
import app.login.sdk.LoginState;
import app.server.ImportService;
import app.server.StandInServer;
import common.app.core.module.main.dialog.VoucherDialog;
import common.app.core.module.main.fragment.ContentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {
    private StandInServer server;
    /**
     * Installed into each new server in setUp; its polls map counts poll requests by job id.
     */
    private final ImportService imports = new ImportService();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        imports.install(server);
    }

    @After
    public void tearDown() {
        // Stops the server after each test so the next test starts its own.
        server.stop();
    }

    // The requests run in real time, the poll's pauses and its 60 s limit on the looper's clock:
    // each round gives the clock no more than twice the real time it waits, for up to 20 s.
    private static Intent waitForStart(ImportActivity activity) throws Exception {
        Intent started = null;
        // The loop ends on the first started intent or at the deadline; on timeout it returns
        // null, which the callers' assertNotNull reports.
        for (long end = System.currentTimeMillis() + 20_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // getNextStartedActivity takes the intent off Robolectric's queue, so an intent is
            // seen once.
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    private static Dialog waitForDialog() throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        // Waits until the latest dialog is a ConfirmDialog, but returns the latest dialog even on
        // timeout, whatever its type.
        while (!(ShadowDialog.getLatestDialog() instanceof common.app.core.module.main.dialog.ConfirmDialog)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTheContentThenTheGuideLeadsToTheVoucher() {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(cn.fenvolor.R.id.a3i) instanceof ContentFragment);
        // Setup already shows the guide as an AlertDialog; its positive button leads to the
        // VoucherDialog once the looper runs.
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        guide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VoucherDialog));
    }

    @Test
    public void signingInRunsTheImportJobOnTheServerAndOpensItsResult() throws Exception {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        // Signing in starts job job-1-Original. Its result opens as a VIEW intent on the server
        // base URL plus results/job-1-Original.jpg, after exactly two polls.
        activity.onLogin(new LoginState(true, "u1"));
        Intent result = waitForStart(activity);
        assertNotNull(result);
        assertEquals(Intent.ACTION_VIEW, result.getAction());
        assertEquals(server.baseUrl() + "results/job-1-Original.jpg", result.getData().toString());
        assertEquals(2, imports.polls.get("job-1-Original").intValue());
    }

    @Test
    public void closingTheLoadingDialogLetsALaterSignInRunTheJob() throws Exception {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        activity.onLogin(new LoginState(true, "u1"));
        // Idling shows the loading dialog so its close button can be clicked; a second sign-in
        // must then still start the job.
        shadowOf(Looper.getMainLooper()).idle();
        activity.loadingDialog.getView().findViewById(cn.fenvolor.R.id.btn_loading_close).performClick();
        activity.onLogin(new LoginState(true, "u1"));
        assertNotNull(waitForStart(activity));
    }

    @Test
    public void aRefusedTokenSignsOutAndAsksToTryAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the user id at once, so a signed-in session exists before the activity
        // starts.
        context.getSharedPreferences(UserSession.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(UserSession.KEY_USER_ID, "u1").commit();
        // Every token request fails with error code 601.
        server.route("/import/token", (path, request) -> {
            throw new StandInServer.ServerError(601, "token expired");
        });
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        activity.onLogin(new LoginState(true, "u1"));
        Dialog dialog = waitForDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(cn.fenvolor.R.string.uv),
                ((TextView) dialog.findViewById(cn.fenvolor.R.id.tv_confirm_title)).getText().toString());
        // The refused token shows the confirm dialog with the retry title and clears the stored
        // user id.
        assertNull(UserSession.INSTANCE.getUserId());
    }
}

/*
 * Drives a full phone sign-in under Robolectric, from the home screen through the login screen and
 * back, then signs out through the logout dialog. The home screen comes from the consent path in
 * StartTest. The login SDK's config opens PhoneLoginActivity. codeStage builds a fresh login
 * screen from that same intent and puts it into the code-entry state. A code containing a letter
 * is rejected, and a six-digit code signs in and closes the screen. Sign-in state lives in
 * AccountHelper and is shared across the whole run. PhoneLoginActivity.loginService is a static
 * field that each codeStage call replaces. The main looper is drained after every action, because
 * toasts, started activities and callbacks are posted to it.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.fenvolor.R;
import cn.sybetro.account.login.PhoneLoginActivity;
import li.app.core.ui.floating.FloatManager;
import li.app.main.feature.permission.AccountHelper;
import li.dwofo.idoelf.isajdi.dialogs.LogoutConfirmDialog;
import passport.client.sdk.core.login.LoginHandler;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    /**
     * Runs every task queued on the main looper, so posted callbacks, toasts and screen starts
     * have happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new login screen from the same intent. The wrong-code and right-code
     * attempts therefore each start with an empty code field and their own countdown state.
     */
    private static PhoneLoginActivity codeStage(Intent intent, String phone) throws Exception {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        // The code request's field names are hidden strings and stay empty, so the test asks the
        // SMS-code service for the code itself and the screen moves on as the request would.
        Bundle request = new Bundle();
        request.putString("phone", phone);
        // The static service is replaced on every call, so it always belongs to the screen built
        // just above.
        PhoneLoginActivity.loginService = LoginHandler.Factory.create(login, 8);
        PhoneLoginActivity.loginService.prepare(request, new NoOpCallback());
        idle();
        // Set last, after the looper is drained, so no work queued by prepare runs after the
        // screen is put into this state.
        login.setCountdownState(true);
        return login;
    }

    @Test
    public void signInHidesTheFloatingWindowAndLogoutSignsOut() throws Exception {
        // startToHome agrees to the privacy terms and builds a home screen. Only its intent is
        // reused here, so that this test holds the controller it needs for pause and resume later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, StartTest.startToHome().getIntent());
        MainActivity home = controller.setup().get();
        idle();
        View floating = FloatManager.instance.getConfig().getView();
        // On a fresh, signed-out start, the floating window's view is attached to a parent.
        assertNotNull(floating.getParent());
        assertFalse(AccountHelper.checkLogin());

        // The login SDK opens the app's own login screen through the LoginConfig it was given.
        app.login.sdk.LoginSdk.Companion.getConfig().startLogin(home, "", null);
        // Reads the intent the SDK started without running it. The same intent feeds both code
        // stages below.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());

        PhoneLoginActivity wrong = codeStage(intent, "13800138000");
        ((EditText) wrong.findViewById(R.id.editCode)).setText("12345a");
        idle();
        assertEquals(wrong.getString(R.string.login_code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountHelper.checkLogin());

        PhoneLoginActivity login = codeStage(intent, "13800138000");
        ((EditText) login.findViewById(R.id.editCode)).setText("123456");
        idle();
        assertEquals(login.getString(R.string.login_verify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(AccountHelper.checkLogin());

        // Pausing and resuming lets home react to the new signed-in state, after which the
        // floating view has no parent.
        controller.pause().resume();
        assertNull(floating.getParent());

        LogoutConfirmDialog dialog = LogoutConfirmDialog.Companion.newInstance();
        dialog.setLogoutListener(v -> AccountHelper.INSTANCE.logout(home));
        dialog.show(home.getSupportFragmentManager(), "logout");
        idle();
        // "Think again" closes the dialog without running the logout listener, so the account
        // stays signed in. The same dialog instance is shown again below.
        dialog.getView().findViewById(R.id.tvThinkAgain).performClick();
        idle();
        assertTrue(AccountHelper.checkLogin());
        dialog.show(home.getSupportFragmentManager(), "logout");
        idle();
        dialog.getView().findViewById(R.id.tvLogout).performClick();
        idle();
        assertFalse(AccountHelper.checkLogin());
    }

    /**
     * Ignores every callback. The test reads results from the screen and its toasts instead.
     */
    private static final class NoOpCallback implements passport.client.sdk.core.login.LoginCallback {
        @Override
        public void onPrePrepare(int loginType) {
        }

        @Override
        public void onPrepareFinish() {
        }

        @Override
        public void onPreLogin(int loginType) {
        }

        @Override
        public void onLoginSuccess(passport.client.sdk.core.model.AccountInfo data) {
        }

        @Override
        public void onLoginFailed(int errorCode, String errorMsg) {
        }
    }
}

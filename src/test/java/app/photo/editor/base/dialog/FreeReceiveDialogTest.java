/*
 * Drives the dialog under Robolectric for a guest and for a signed-in user. Each test shows it on
 * a real FragmentActivity, clicks its buttons, then checks the label texts, the listener flag, the
 * latest toast, whether the activity is finishing and the enabled flag in the settings
 * preferences. Login state sits on a shared singleton, so the test that signs in depends on the
 * @After hook to put it back to signed out.
 */
package app.photo.editor.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.main.ui.loader.settings.SettingsHelper;
import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;
import cn.fenvolor.R;

@RunWith(RobolectricTestRunner.class)
public class FreeReceiveDialogTest {

    /**
     * Runs after each test and resets the singleton to signed out with an empty account, so the
     * next test starts as a guest whatever order the tests run in.
     */
    @After
    public void signOut() {
        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(false, ""));
    }

    /**
     * The one-element array lets the listener lambda record a call, because a lambda can only
     * capture effectively final locals. Idling the main looper lets the show transaction and view
     * inflation finish before the caller looks up cached views.
     */
    static FreeReceiveDialog show(FragmentActivity activity, boolean[] confirmed) {
        FreeReceiveDialog dialog = new FreeReceiveDialog();
        dialog.listener = () -> confirmed[0] = true;
        dialog.showSafely(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void aGuestWhoReceivesSwitchesTheExtrasOffAndLeaves() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] confirmed = {false};
        FreeReceiveDialog dialog = show(activity, confirmed);
        TextView receive = (TextView) dialog.findCachedView(R.id.tvFreeReceive);
        assertEquals(activity.getString(R.string.py), receive.getText().toString());
        assertEquals(activity.getString(R.string.q0), ((TextView) dialog.findCachedView(R.id.tvTips)).getText().toString());

        // The preference read defaults to true, so the assertFalse below only passes if the guest
        // click really stored false under KEY_ENABLED.
        receive.performClick();
        assertTrue(confirmed[0]);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.q3), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getSharedPreferences(SettingsHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SettingsHelper.KEY_ENABLED, true));
    }

    @Test
    public void aSignedInUserReceivesOrGivesUp() {
        // A signed-in state with a non-empty account switches the receive label to a different
        // string and takes a different click path.
        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(true, "13800000000"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] confirmed = {false};
        FreeReceiveDialog dialog = show(activity, confirmed);
        TextView receive = (TextView) dialog.findCachedView(R.id.tvFreeReceive);
        assertEquals(activity.getString(R.string.pz), receive.getText().toString());
        receive.performClick();
        // Here the stored flag reads true, so this click leaves the setting on; the toast text
        // also differs from the guest case.
        assertEquals(activity.getString(R.string.q4), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences(SettingsHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SettingsHelper.KEY_ENABLED, true));

        // A separate activity and dialog keep the give-up check apart from the first dialog. After
        // give-up the dialog must be either detached or hidden.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] gaveUp = {false};
        FreeReceiveDialog second = show(other, gaveUp);
        second.findCachedView(R.id.tvGiveUp).performClick();
        assertTrue(gaveUp[0]);
        assertTrue(other.isFinishing());
        assertFalse(second.isAdded() && second.isVisible());
    }
}

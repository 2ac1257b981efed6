/*
 * Drives the phone-number login screen under Robolectric. The first test reaches the screen
 * through the entry point that launches it, then checks number grouping, button enabling, the
 * terms check and the clear control on one activity, so each step relies on the text and agreement
 * the step before left. The second test builds the screen directly and checks that a code request
 * that is refused, or cannot begin, leaves the phone stage usable with no request flag or loading
 * dialog.
 */
package cn.sybetro.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.sdk.LoginSdk;
import cn.fenvolor.R;
import li.app.main.feature.permission.AccountHelper;
import li.app.main.feature.permission.LoginConfig;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    @Test
    public void startSetsUpLoginAndTheScreenGroupsTheNumberAndNeedsTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start handed LoginConfig to the login SDK (LoginInitializer).
        assertTrue(LoginSdk.Companion.getConfig() instanceof LoginConfig);

        // startLogin is expected to launch PhoneLoginActivity; the activity is built from that
        // same intent so it gets the same extras.
        AccountHelper.startLogin(app, "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.input_phone);
        Button getCode = activity.findViewById(R.id.get_code);
        View clear = activity.findViewById(R.id.cancel_phone);

        // Six digits group as 3 and 3 ("138 001") and are too few for the code button; the clear
        // control shows once there is any text.
        phone.setText("138001");
        assertEquals("138 001", phone.getText().toString());
        assertFalse(getCode.isEnabled());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Eleven digits group 3-4-4, and only at this length does the test expect the button to be
        // enabled.
        phone.setText("13800138000");
        assertEquals("138 0013 8000", phone.getText().toString());
        assertTrue(getCode.isEnabled());

        // Without agreement the click only toasts and must not set requesting.
        getCode.performClick();
        assertEquals(activity.getString(R.string.login_please_agree), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.requesting);

        // Tapping agree_tv toggles agreement: this tap turns it on, and the later one turns it off
        // again.
        activity.findViewById(R.id.agree_tv).performClick();
        assertTrue(activity.agreedToTerms);
        // Same length but a leading 2 instead of 1: this is expected to be refused as a bad number
        // before any request starts.
        phone.setText("23800138000");
        getCode.performClick();
        assertEquals(activity.getString(R.string.login_num_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.requesting);
        activity.findViewById(R.id.agree_tv).performClick();
        assertFalse(activity.agreedToTerms);

        // Clearing empties the field and hides the control again.
        clear.performClick();
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void aCodeRequestThatFailsOrCannotStartLeavesThePhoneStageUsable() {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // the request's field names are hidden (""), so the SMS service finds no number in it and refuses
        activity.requestCode();
        // Idling the main looper runs the failure callback the request posted, which restores the
        // phone stage and shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isPhoneStage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPhone).getVisibility());
        assertEquals(activity.getString(R.string.login_phone_illegal), ShadowToast.getTextOfLatestToast());

        // With no login service and an unsupported type, requestCode must return early, leaving no
        // requesting flag and creating no dialog.
        PhoneLoginActivity.loginService = null;
        activity.loginType = 0; // a login way the SDK does not offer
        activity.requestCode();
        assertFalse(activity.requesting);
        assertNull(activity.loadingDialog);
    }
}

package cn.sybetro.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.fenvolor.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    private static PhoneLoginActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        PhoneLoginActivity.startActivity(app, false, loggedIn -> { });
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    @Test
    public void typedNumberIsGroupedAndCodeNeedsTheAgreement() {
        PhoneLoginActivity activity = open();
        EditText phone = activity.findViewById(R.id.input_phone);
        Button getCode = activity.findViewById(R.id.get_code);
        View clear = activity.findViewById(R.id.cancel_phone);

        phone.setText("138001");
        assertEquals("138 001", phone.getText().toString());
        assertFalse(getCode.isEnabled());
        assertEquals(View.VISIBLE, clear.getVisibility());

        phone.setText("13800138000");
        assertEquals("138 0013 8000", phone.getText().toString());
        assertTrue(getCode.isEnabled());

        getCode.performClick();
        assertEquals(activity.getString(R.string.login_please_agree), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.requesting);

        activity.findViewById(R.id.agree_tv).performClick();
        assertTrue(activity.agreedToTerms);
        activity.findViewById(R.id.agree_tv).performClick();
        assertFalse(activity.agreedToTerms);

        clear.performClick();
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }
}

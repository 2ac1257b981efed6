// Stand-in for the sign-in SDK's login page (outside service, not rebuilt): shows that sign-in is
// not available here; its listener hears the page open and close.
package app.login.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class LoginPageActivity extends Activity {
    public static final String EXTRA_SCENE = "scene";
    public static final String EXTRA_RES = "res";
    public static final String EXTRA_PARAMS = "params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sign-in service stand-in");
        setContentView(text);
        if (LoginSdk.Companion.getInstance().getUiService().getPageBackListener() != null) {
            LoginSdk.Companion.getInstance().getUiService().getPageBackListener().onPageOpen(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoginSdk.Companion.getInstance().getUiService().getPageBackListener() != null) {
            LoginSdk.Companion.getInstance().getUiService().getPageBackListener().onPageClose();
        }
    }
}

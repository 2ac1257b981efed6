// Stand-in for the sign-in SDK's configuration (outside service, not rebuilt): what the app tells the
// SDK at start; the SDK opens the app's own login screen through startLogin.
package app.login.sdk;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LoginSdkConfig {
    boolean isDebugMode();

    String getAppId();

    Integer getThemeColor();

    boolean hasUser();

    String getAppKey();

    boolean isLoggedIn();

    Integer getLogoRes();

    boolean needsVerification();

    String getAppSecret();

    void startLogin(Context context, String scene, Function0<Unit> callback);

    String getAppName();

    String getChannel();

    String getDomain();

    String getPublicKey();

    String id();

    boolean isAutoLoginEnabled();

    boolean isAgreementChecked();

    String getAgreementUrl();

    boolean isSecondaryFlagOn();

    String getPrivacyUrl();

    LoginPageStyle getPageStyle();

    String getServiceUrl();

    String getProductCode();

    String getPlatform();

    String getSignKey();

    String getSource();

    /** The SDK's defaults for the settings an app may leave alone. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean isDebugMode(LoginSdkConfig config) {
            return false;
        }

        public static Integer getThemeColor(LoginSdkConfig config) {
            return null;
        }

        public static boolean isAutoLoginEnabled(LoginSdkConfig config) {
            return false;
        }

        public static boolean isAgreementChecked(LoginSdkConfig config) {
            return false;
        }

        public static LoginPageStyle getPageStyle(LoginSdkConfig config) {
            return LoginPageStyle.DEFAULT;
        }
    }
}

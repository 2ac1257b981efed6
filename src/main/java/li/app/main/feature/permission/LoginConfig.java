/*
 * Supplies the login SDK with this app's settings: identity and URL strings, the logo, the channel
 * from AppState and a remote flag. Whether a user exists and is verified comes from UserStore, and
 * login state comes from the event EventHub reports for the application. Several settings fall
 * back to the interface's DefaultImpls. Login opens PhoneLoginActivity, whose result goes to
 * onLoginResult, so a successful login refreshes the user info through AccountHelper.
 */
package li.app.main.feature.permission;

import android.app.Application;
import android.content.Context;

import androidx.annotation.ColorRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import cn.sybetro.account.login.PhoneLoginActivity;
import cn.fenvolor.R;

import splash.loader.EventHub;

import org.base.AppContextHolder;
import framework.id.user.data.store.UserStore;

import li.protect.strings.runtime.StringDecoder;
import app.photo.editor.core.config.RemoteConfig;
import app.client.main.state.AppState;
import app.login.sdk.LoginPageStyle;
import app.login.sdk.LoginSdkConfig;

public final class LoginConfig implements LoginSdkConfig {
    /**
     * Used for the UserStore and EventHub lookups; needsVerification reads UserStore through
     * AppContextHolder's context instead.
     */
    public final Application application;

    public LoginConfig(Application application) {
        this.application = application;
    }

    // Refreshes the user info once the phone login reports success.
    public static final void onLoginResult(boolean success) {
        if (success) {
            AccountHelper.INSTANCE.refresh();
        }
    }

    @Override
    public boolean isDebugMode() {
        return LoginSdkConfig.DefaultImpls.isDebugMode(this);
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode("");
    }

    @Override
    @ColorRes
    public Integer getThemeColor() {
        return LoginSdkConfig.DefaultImpls.getThemeColor(this);
    }

    @Override
    public boolean hasUser() {
        // Any non-null object from UserStore counts as a stored user.
        return UserStore.get(this.application) != null;
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isLoggedIn() {
        // Any event other than LOGGED_IN, null included, counts as logged out.
        return EventHub.INSTANCE.getEvent(this.application) == EventHub.Event.LOGGED_IN;
    }

    @Override
    public Integer getLogoRes() {
        return R.drawable.apg;
    }

    @Override
    public boolean needsVerification() {
        // With no stored user this returns false without reading the verified flag; otherwise
        // verification is needed until the user is verified.
        return hasUser() && !UserStore.get(AppContextHolder.AppHolder.getContext()).isVerified();
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode("");
    }

    @Override
    public void startLogin(Context context, String str, Function0<Unit> callback) {
        // Passes whether EventHub reports ready for this context, and onLoginResult as the result
        // callback.
        PhoneLoginActivity.startActivity(context, Boolean.valueOf(EventHub.INSTANCE.checkReady(context)), LoginConfig::onLoginResult);
        // The optional callback runs right after the activity is started, not when login finishes.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getChannel() {
        return AppState.INSTANCE.getChannel();
    }

    @Override
    public String getDomain() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPublicKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String id() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return LoginSdkConfig.DefaultImpls.isAutoLoginEnabled(this);
    }

    @Override
    public boolean isAgreementChecked() {
        return LoginSdkConfig.DefaultImpls.isAgreementChecked(this);
    }

    @Override
    public String getAgreementUrl() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSecondaryFlagOn() {
        return RemoteConfig.isSecondaryFlagOn();
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode("");
    }

    @Override
    public LoginPageStyle getPageStyle() {
        return LoginSdkConfig.DefaultImpls.getPageStyle(this);
    }

    @Override
    public String getServiceUrl() {
        return StringDecoder.decode("");
    }

    @Override
    public String getProductCode() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPlatform() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSignKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSource() {
        return StringDecoder.decode("");
    }
}

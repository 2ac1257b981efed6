/*
 * Wraps the login SDK's account and UI services in one singleton and keeps a token and a phone
 * number in a preferences store. Loading the class builds INSTANCE and registers
 * LoginStateSupplier with NetworkConfig; that supplier reads the flag that checkLogin copies into
 * AppState. The main path is startPage. It fills a parameter map with the version code, the scene
 * flag, the stored token and the stored phone, picks a resource id, and hands everything to the
 * SDK's openPage.
 */
package li.app.main.feature.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import cn.fenvolor.R;

import com.trade.lazyprofit.bean.VipGoods;

import java.util.HashMap;
import java.util.List;

import app.client.main.common.PageOpenHandler;
import li.protect.strings.runtime.StringDecoder;
import app.client.main.common.resource.ResourceViewModel;
import app.client.main.state.AppState;
import app.device.core.info.util.AppInfo;
import app.login.sdk.AccountService;
import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;
import app.login.sdk.LoginUiService;
import app.login.sdk.listener.LoginListener;
import app.login.sdk.listener.LoginPageListener;
import app.network.core.base.common.config.NetworkConfig;
import app.storage.core.prefs.PrefsStore;

public final class AccountHelper {
    /**
     * Store name and keys are assigned in the static block before INSTANCE is built; the token and
     * phone accessors read and write through them.
     */
    public static final String KEY_PHONE;
    public static final String KEY_TOKEN;
    public static final String PREFS_NAME;
    public static final AccountHelper INSTANCE;

    static {
        StringDecoder.decode("");
        PREFS_NAME = StringDecoder.decode("");
        KEY_TOKEN = StringDecoder.decode("");
        KEY_PHONE = StringDecoder.decode("");
        INSTANCE = new AccountHelper();
        // After this runs once on class load, the network layer asks LoginStateSupplier, which
        // reports whatever checkLogin last wrote to AppState.
        NetworkConfig.INSTANCE.setLoginStateProvider(LoginStateSupplier.INSTANCE);
    }

    /**
     * Matches by hash code first and confirms with equals, because different strings can share a
     * hash. One known scene follows the resource feature flag and two are refused. Any unmatched
     * scene is allowed, and a null scene throws at hashCode.
     */
    public final boolean isAllowedScene(String str) {
        switch (str.hashCode()) {
            case -865150008:
                if (str.equals(StringDecoder.decode(""))) {
                    return ResourceViewModel.holder.get().isFeatureEnabled();
                }
                break;
            case -264073315:
                if (str.equals(StringDecoder.decode(""))) {
                    return false;
                }
                break;
            case 1378469301:
                if (str.equals(StringDecoder.decode(""))) {
                    return false;
                }
                break;
        }
        return true;
    }

    // Bit 1 of the mask makes the scene default to an empty string.
    public static boolean isAllowedScene$default(AccountHelper helper, String str, int mask, Object marker) {
        return helper.isAllowedScene((mask & 1) != 0 ? "" : str);
    }

    public final void refresh() {
        LoginSdk.Companion.getInstance().getAccountService().refreshUserInfo();
    }

    public final LoginState getLoginInfo() {
        return LoginSdk.Companion.getInstance().getAccountService().getLoginState();
    }

    public final String getCurrentAccount() {
        return LoginSdk.Companion.getInstance().getUiService().getCurrentAccount();
    }

    public final void logout(Context context) {
        LoginSdk.Companion.getInstance().getAccountService().logout(context);
    }

    public final void dismissLogin() {
        LoginUiService.dismissLogin$default(LoginSdk.Companion.getInstance().getUiService(), null, 1, null);
    }

    public final void showPolicyDialog(Context context, List<String> list) {
        // Mask 12 sets bits 4 and 8, so the null and 0 arguments take the SDK's own defaults.
        LoginUiService.showPolicyDialog$default(LoginSdk.Companion.getInstance().getUiService(), context, list, null, 0, 12, null);
    }

    public final String getToken() {
        String str;
        // Locking the singleton keeps this read from interleaving with setToken. A missing token
        // comes back empty, which startPage reads as no token.
        synchronized (this) {
            str = PrefsStore.of(PREFS_NAME).getString(KEY_TOKEN, "");
        }
        return str;
    }

    public final void setToken(String str) {
        synchronized (this) {
            PrefsStore.of(PREFS_NAME).putString(KEY_TOKEN, str);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final String getPhone() {
        String str;
        synchronized (this) {
            str = PrefsStore.of(PREFS_NAME).getString(KEY_PHONE, "");
        }
        return str;
    }

    public final void setPhone(String str) {
        synchronized (this) {
            PrefsStore.of(PREFS_NAME).putString(KEY_PHONE, str);
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final void startPage(Context context, String str) {
        // Mask 124 is 4+8+16+32+64, so only context and scene are kept: the code becomes -1, the
        // map null, the float 0, and the string and bundle null.
        startPage$default(context, str, 0, null, 0.0f, null, null, 124, null);
    }

    // Each set bit of the mask makes the matching argument take its default.
    public static void startPage$default(Context context, String str, int i, HashMap hashMap, float f, String str2, Bundle bundle, int i2, Object obj) {
        startPage(context, (i2 & 2) != 0 ? "" : str, (i2 & 4) != 0 ? -1 : i, (i2 & 8) != 0 ? null : hashMap, (i2 & 16) != 0 ? 0.0f : f, (i2 & 32) != 0 ? null : str2, (i2 & 64) == 0 ? bundle : null);
    }

    public static final void startPage(Context context, String str, int i, HashMap<String, String> hashMap, float f, String str2, Bundle bundle) {
        // A caller's map is filled in place, so it holds the added entries after the call.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(StringDecoder.decode(""), String.valueOf(AppInfo.Companion.getVersionCode(context)));
        hashMap.put(StringDecoder.decode(""), String.valueOf(isAllowedScene$default(INSTANCE, null, 1, null)));
        String token = INSTANCE.getToken();
        // A caller-supplied entry for this key leaves no resource to show.
        int resId = -1;
        // With a stored token, the token is added and resId ends as -1 whatever code was passed:
        // token "abc" with i = 5 gives -1. Without a token, -1 falls back to R.raw.t and any other
        // code is used as given, so i = 5 gives 5.
        if (hashMap.get(StringDecoder.decode("")) == null) {
            if (token.length() > 0) {
                if (i != -1) {
                    i = -1;
                }
                hashMap.put(StringDecoder.decode(""), token);
                resId = i;
            } else if (i == -1) {
                resId = R.raw.t;
            } else {
                resId = i;
            }
        }
        String phone = INSTANCE.getPhone();
        // An empty stored phone leaves the map without a phone entry.
        if (phone.length() > 0) {
            hashMap.put(StringDecoder.decode(""), phone);
        }
        AccountService.openPage$default(LoginSdk.Companion.getInstance().getAccountService(), context, str, null, null, resId, null, null, null, f, null, hashMap, str2, bundle, 748, null);
        // Only one page code also notifies PageOpenHandler after opening.
        if (Intrinsics.areEqual(StringDecoder.decode(""), str)) {
            PageOpenHandler.Companion.onOpened(context);
        }
    }

    /** Opens the subscription (VIP) page: the account page's call in its $default form. */
    public static void openSubscribe(Context context, String str, int i, HashMap hashMap, float f, String str2, Bundle bundle, int i2, Object obj) {
        startPage$default(context, str, i, hashMap, f, str2, bundle, i2, obj);
    }

    /** Opens the account page for the given page code. */
    public static final void openTarget(Context context, int code) {
        // A stored token replaces this code with -1 in startPage.
        startPage(context, "", code, null, 0.0f, null, null);
    }

    /** Opens the account page. */
    public final void openAccountPage(Context context) {
        // Because 0 is not -1, a user without a token gets resource 0 rather than R.raw.t.
        openTarget(context, 0);
    }

    public static final boolean isVip() {
        return app.core.main.flags.FeatureFlags.isEnabled();
    }

    public static final boolean checkLogin() {
        // Mirroring the SDK's answer into AppState keeps the network layer's supplier in step;
        // until this is called again, the supplier reports the last copied value.
        boolean loggedIn = INSTANCE.getLoginInfo().isLoggedIn();
        AppState.INSTANCE.setLoggedIn(loggedIn);
        return loggedIn;
    }

    /** Opens sign-in (the app's phone login, through the login SDK's config). */
    public static final void startLogin(Context context, String scene) {
        LoginSdk.Companion.getInstance().getUiService().startLogin(context, scene);
    }

    public static final void addLoginListener(LoginListener listener) {
        LoginSdk.Companion.getInstance().getAccountService().addLoginListener(listener);
    }

    public static final void removeLoginListener(LoginListener listener) {
        LoginSdk.Companion.getInstance().getAccountService().removeLoginListener(listener);
    }

    public static final void clearSession() {
        LoginSdk.Companion.getInstance().getUiService().clearSession();
    }

    public static final void registerPageCloseListener(kotlin.jvm.functions.Function0<?> onClose) {
        // shouldClosePage returns true for every activity, back press and login result, so the
        // page is always allowed to close, and onClose runs on each close.
        LoginSdk.Companion.getInstance().getUiService().setPageBackListener(new LoginPageListener() {
            @Override
            public void onPageClose() {
                onClose.invoke();
            }

            @Override
            public boolean shouldClosePage(Activity activity, boolean isBackPressed, boolean isLoginSuccess) {
                return true;
            }

            @Override
            public void onPageOpen(Activity activity) {
            }

            @Override
            public void onVipGoodsSelected(Activity activity, VipGoods goods) {
            }
        });
    }
}

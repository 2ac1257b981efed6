// Stand-in for the sign-in SDK's login-page listener (outside service).
package app.login.sdk.listener;

import android.app.Activity;

import com.trade.lazyprofit.bean.VipGoods;

public interface LoginPageListener {
    void onPageClose();

    boolean shouldClosePage(Activity activity, boolean isBackPressed, boolean isLoginSuccess);

    void onPageOpen(Activity activity);

    void onVipGoodsSelected(Activity activity, VipGoods goods);
}

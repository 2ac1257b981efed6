package common.app.core.module.navigation;

import android.content.Context;
import android.content.Intent;

import li.app.main.feature.permission.AccountHelper;

/** Opens the upgrade (VIP) page: the sign-in SDK's page, as the account helper starts it. */
public final class PageRouter {
    private PageRouter() {
    }

    public static void open(Context context) {
        AccountHelper.startPage(context, "");
    }
}

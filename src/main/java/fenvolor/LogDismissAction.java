/*
 * Stateless no-argument callback that logs an analytics action tagged by whether the user is VIP;
 * showConfirmDialog passes it as the ConfirmDialog's second callback.
 */
package fenvolor;

import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import common.app.core.module.analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogDismissAction extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final LogDismissAction INSTANCE = new LogDismissAction();

    public final void run() {
        AnalyticsLogger.logAction(StringDecoder.decode(""),
                StringDecoder.decode(AccountHelper.isVip() ? "" : ""), null, null,
                null, null, null, null, null, null, null, null, 4092, null);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public LogDismissAction() {
        super(0);
    }
}

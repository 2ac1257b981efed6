/*
 * Success callback that loadFromIntent's image-path flow passes to requestContent. It closes the
 * loading dialog, opens the received item through ItemLoader, and sets dataLoaded so that a login
 * does not start another request before the next onResume.
 */
package fenvolor;

import common.app.core.module.main.ItemLoader;
import common.app.core.module.main.PageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnSubscriptionSuccess extends Lambda implements Function1 {
    public final ImportActivity activity;

    public final void onResult(PageItem item) {
        ImportActivity.dismissLoadingDialogFor(activity);
        ItemLoader.open(activity, item);
        ImportActivity.setDataLoaded(activity, true);
    }

    @Override
    public Object invoke(Object item) {
        onResult((PageItem) item);
        return Unit.INSTANCE;
    }

    public OnSubscriptionSuccess(ImportActivity activity) {
        super(1);
        this.activity = activity;
    }
}

/*
 * Runs after prepareImage has saved the cached image. On a first load, a user who fails canImport
 * gets the login prompt. Otherwise requestContent starts, with RetryConfirmAction on success and
 * ActivateSubscriptionCallback, which shows the confirm dialog, on failure.
 */
package fenvolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestContentAction extends Lambda implements Function0 {
    public final boolean reload;
    public final ImportActivity activity;

    public final void run() {
        if (!reload && !ImportActivity.canImportFor(activity)) {
            ImportActivity.showLoginPromptForActivity(activity);
            return;
        }
        ImportActivity target = activity;
        ImportActivity.requestContentFor(target, reload, new RetryConfirmAction(target), new ActivateSubscriptionCallback(activity));
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public RequestContentAction(boolean reload, ImportActivity activity) {
        super(0);
        this.reload = reload;
        this.activity = activity;
    }
}

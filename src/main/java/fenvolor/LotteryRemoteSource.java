/*
 * A PresenterBase subclass whose constructor hands PresenterBase a new RemoteService instance.
 */
package fenvolor;

import lib.base.app.common.presenter.PresenterBase;

import sdk.remote.api.service.RemoteService;

public final class LotteryRemoteSource extends PresenterBase {
    public LotteryRemoteSource() {
        super(new RemoteService());
    }
}

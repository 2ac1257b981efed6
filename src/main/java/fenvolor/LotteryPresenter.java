/*
 * A presenter whose constructor hands PresenterBase a new LotterySource.
 */
package fenvolor;

import lib.base.app.common.presenter.PresenterBase;

import sdk.LotterySource;

public final class LotteryPresenter extends PresenterBase {
    public LotteryPresenter() {
        super(new LotterySource());
    }
}

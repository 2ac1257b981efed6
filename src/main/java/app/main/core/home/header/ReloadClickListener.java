/*
 * Forwards reload taps from the header's ReloadStateView to HeaderPresenter.reload for the held
 * presenter, passing false with the fixed arguments 1 and null.
 */
package app.main.core.home.header;

import app.main.core.home.presenter.HeaderPresenter;

import fenvolor.ReloadStateView;

public final class ReloadClickListener implements ReloadStateView.OnReloadListener {
    public final HeaderPresenter presenter;

    public ReloadClickListener(HeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReload() {
        HeaderPresenter.reload(this.presenter, false, 1, null);
    }
}

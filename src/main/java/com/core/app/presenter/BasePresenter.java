package com.core.app.presenter;

import com.core.app.view.BaseView;

/** A presenter of a page: attached while the page's view lives, released with it. */
public class BasePresenter {
    private BaseView view;

    public void attachView(BaseView view) {
        this.view = view;
    }

    public void detachView(BaseView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    public BaseView getView() {
        return view;
    }

    public void release() {
    }
}

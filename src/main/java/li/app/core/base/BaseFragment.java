package li.app.core.base;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.base.BaseFragment2;
import li.app.core.feature.effects.EffectPageView;

/**
 * A fragment of the effects pages: its layout is named in onInit, its presenters are attached to
 * it and detached when it goes; a page reports when shown and is told when hidden.
 */
public class BaseFragment extends BaseFragment2 {
    public final List<BasePresenter<?>> presenters = new ArrayList<>();

    public void addPresenter(BasePresenter<?> presenter) {
        presenters.add(presenter);
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof EffectPageView) {
            ((EffectPageView) this).reportPageShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageInvisible();
    }

    public void onPageInvisible() {
    }

    /** The back key, for the host to ask first; false lets the host go back. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BasePresenter<?> presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
    }
}

package app.common.lib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's base screen: shows the layout that getLayoutId() names, and keeps the presenters
 * bound to it, which it detaches when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final List<Presenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public final void bindPresenter(Presenter presenter) {
        presenters.add(presenter);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        for (Presenter presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        super.onDestroy();
    }

    /** A presenter that works for the screen it is bound to. */
    public interface Presenter {
        void attachView(Object view);

        void detachView();
    }
}

package li.app.core.base;

/** A presenter of a fragment: it works for the view it is attached to, until detached. */
public class BasePresenter<V> {
    public V view;

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}

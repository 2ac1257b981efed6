package lib.core.module.base.home;

/** Drives the home page's content; its callback is the page that shows it. */
public final class HomeController {
    public interface Callback {
        void onContentChanged();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}

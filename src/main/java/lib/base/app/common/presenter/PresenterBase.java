package lib.base.app.common.presenter;

/** A presenter over the data source it is given. */
public class PresenterBase {
    public final Object source;

    public PresenterBase(Object source) {
        this.source = source;
    }
}

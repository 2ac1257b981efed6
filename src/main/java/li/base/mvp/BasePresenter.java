package li.base.mvp;

/** A presenter of the editor's panels. */
public interface BasePresenter {
}

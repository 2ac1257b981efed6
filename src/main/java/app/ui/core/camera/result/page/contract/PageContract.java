package app.ui.core.camera.result.page.contract;

/** A result page that takes the back key first. */
public interface PageContract {
    boolean onBackKey();
}

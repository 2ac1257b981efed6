package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.base.mvp.BaseView;
import li.base.panel.BasePanel;

/**
 * Page view contract. The helpers in PageBindingsKt take a FilePageView but have empty bodies, so
 * calling them never changes a page view.
 */
public interface FilePageView extends BaseView {

  /**
   * Update file and panel for rendering.
   *
   * @param file file to render
   * @param panel display panel
   */
  void setFile(FileRef file, BasePanel panel);

  /**
   * Apply zoom settings to the target page.
   *
   * @param page page index
   * @param zoom zoom factor
   * @param mode scaling mode
   */
  void zoomTo(int page, float zoom, int mode);

  /**
   * Navigate to a page index.
   *
   * @param page page index
   */
  void goToPage(int page);

  /**
   * Show the provided page index.
   *
   * @param page page index
   */
  void showPage(int page);

  /**
   * Add a page to the file model.
   *
   * @param file file to append
   */
  void addPage(FileRef file);
}

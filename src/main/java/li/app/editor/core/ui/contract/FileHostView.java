/*
 * Declares a host view that attaches, detaches and reads or replaces its adjust-settings document.
 */
package li.app.editor.core.ui.contract;

import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.base.mvp.BaseView;

public interface FileHostView extends BaseView {

  void attach();

  void detach();

  AdjustSettings getDocument();

  void setDocument(AdjustSettings document);
}

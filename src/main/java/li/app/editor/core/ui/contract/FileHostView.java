package li.app.editor.core.ui.contract;

import li.app.editor.core.ui.model.adjust.AdjustSettings;
import li.base.mvp.BaseView;

public interface FileHostView extends BaseView {

  void attach();

  /**
   * HostBindingsKt.detachHost has an empty body and never calls this method.
   */
  void detach();

  AdjustSettings getDocument();

  void setDocument(AdjustSettings document);
}

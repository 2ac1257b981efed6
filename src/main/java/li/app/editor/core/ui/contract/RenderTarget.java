/*
 * Declares a view that takes panel data as its renderer.
 */
package li.app.editor.core.ui.contract;

import li.base.mvp.BaseView;
import li.base.panel.PanelData;

public interface RenderTarget extends BaseView {

  void setRenderer(PanelData renderer);
}

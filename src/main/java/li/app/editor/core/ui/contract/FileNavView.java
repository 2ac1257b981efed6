/*
 * Declares a navigation view that holds an adjust-settings document model, takes file references
 * as nav items and navigates to a path with a panel. It can also clear, reset, apply settings and
 * confirm.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.base.mvp.BaseView;
import li.base.panel.BasePanel;

public interface FileNavView extends BaseView {

  void setDocumentModel(AdjustSettings model);

  void setNavItems(FileRef items);

  void navigateTo(String path, BasePanel resources);

  void clearNav();

  AdjustSettings getDocumentModel();

  String getNavPath();

  void onShow();

  void onResetSelected();

  void applySettings(AdjustSettings settings);

  void confirm();

  String getSelectedSpiralId();
}

/*
 * Declares a menu view that shows, hides, selects and highlights entries by index and exposes its
 * menu model and item info.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.ui.model.menu.MenuModel;
import li.base.info.ItemInfo;
import li.base.mvp.BaseView;

public interface FileMenuView extends BaseView {

  void showMenu(int index);

  void hideMenu();

  void selectMenuItem(int index);

  void highlightItem(int index);

  MenuModel getMenuModel();

  ItemInfo getItemInfo();

  void onShow();

  void dismiss();
}

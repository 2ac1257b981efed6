/*
 * Declares an editor view that reads and replaces a color adjustment, takes item info and can
 * refresh itself.
 */
package li.app.editor.core.ui.contract;

import li.base.info.ItemInfo;
import li.base.mvp.BaseView;
import li.imaging.lib.effects.color.model.ColorAdjustment;

public interface FileEditorView extends BaseView {

  ColorAdjustment getEditRendererBean();

  void setColorAdjustment(ColorAdjustment bean);

  void setItemInfo(ItemInfo info);

  void refreshEditor();

}

/*
 * Declares a file and filter selection view: selection by index and path, a rule check, intensity
 * and filter callbacks, plus reset and confirm.
 */
package li.app.editor.core.ui.contract;

import app.photo.editor.base.filter.FilterData;
import li.base.mvp.BaseView;
import li.base.panel.BasePanel;
import core.adjust.image.filter.model.data.FileSelectionRule;
import li.graphics.engine.render.edit.effect.EffectDescriptor;

public interface FileSelectView extends BaseView {

  void selectFile(int index, String path, BasePanel panel);

  void setSelectedIndex(int index);

  void clearSelection();

  void setListener(EffectDescriptor listener);

  boolean canSelect(FileSelectionRule rule);

  void reset();

  FilterData getFilter();

  void onShow();

  void onIntensityChanged(int progress);

  /**
   * This EffectDescriptor is a different type from the one imported for setListener, so the two
   * are not interchangeable.
   */
  void onFilterSelected(app.filter.core.render.effect.model.EffectDescriptor filter);

  void onAdjustStart();

  void confirm();
}

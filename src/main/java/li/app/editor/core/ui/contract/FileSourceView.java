/*
 * Declares a view whose source is a file reference and that also reads or sets a template of a
 * second type with the same simple name.
 */
package li.app.editor.core.ui.contract;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.dwofo.idoelf.isajdi.ojdo.fod.jj.ItemData;
import li.base.mvp.BaseView;

public interface FileSourceView extends BaseView {

  FileRef getSource();

  void setSource(FileRef reference);

  void setSourceOptions(ItemData options);

  void onShow();

  void confirm();

  app.client.main.common.model.api.template.entity.FileRef getCurrentTemplate();

  /**
   * Overloads setSource by parameter type; the fully qualified name picks which FileRef is meant.
   */
  void setSource(app.client.main.common.model.api.template.entity.FileRef template);
}

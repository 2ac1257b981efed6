/*
 * Declares view calls to set, clear, confirm or release a file action.
 */
package li.app.editor.core.ui.contract;

import li.base.mvp.BaseView;

public interface FileActionView extends BaseView {

  void setFileId(int cell);

  void setOffset(int offset);

  void clearAction();

  void release();

  void onTrackingStart();

  void confirm();
}

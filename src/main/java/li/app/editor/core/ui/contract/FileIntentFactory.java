/*
 * Declares a presenter that builds an Intent from a title, path, address, resolvable flag and item
 * data, with a request code set separately.
 */
package li.app.editor.core.ui.contract;

import android.content.Intent;
import li.dwofo.idoelf.isajdi.ojdo.fod.jj.ItemData;
import li.base.mvp.BasePresenter;

/**
 * Factory for file intents.
 */
public interface FileIntentFactory extends BasePresenter {

  Intent createIntent(String editorTitle, String path, String macAddress,
                      boolean isResolvable, ItemData itemData);

  void setRequestCode(int code);
}

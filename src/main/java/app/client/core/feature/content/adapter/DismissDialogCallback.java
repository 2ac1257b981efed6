/*
 * A one-argument function object that dismisses the Dialog it receives and returns Unit.
 * StringListAdapter passes the shared INSTANCE to ConfirmDialog as one of its callbacks.
 */
package app.client.core.feature.content.adapter;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogCallback extends Lambda implements Function1 {
  public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

  public final void dismissDialog(Dialog dialog) {
    dialog.dismiss();
  }
  @Override
  public Object invoke(Object dialog) {
    this.dismissDialog((Dialog) dialog);
    return Unit.INSTANCE;
  }

  public DismissDialogCallback() {
    super(1);
  }
}

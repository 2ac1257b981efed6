/*
 * A Dialog callback that does nothing. invoke casts its argument to Dialog, which throws for any
 * other type, then returns Unit. StringListAdapter passes the shared INSTANCE to ConfirmDialog.
 */
package app.client.core.feature.content.adapter;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogCallback extends Lambda implements Function1 {
  public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

  @Override
  public Object invoke(Object o) {
    this.accept((Dialog) o);
    return Unit.INSTANCE;
  }

  public NoOpDialogCallback() {
    super(1);
  }

  public final void accept(Dialog dialog) {
  }
}

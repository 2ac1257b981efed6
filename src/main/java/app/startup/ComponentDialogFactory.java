/*
 * Supplies the app-wide loading dialog by building a PrivacyDialog that gets the activity and both
 * callbacks unchanged.
 */
package app.startup;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentDialogFactory implements LoadingDialog.DialogFactory {
    @Override
    public LoadingDialog create(ComponentActivity componentActivity, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        return new PrivacyDialog(componentActivity, onConfirm, onCancel);
    }
}

/* Stand-in for the consent SDK (outside service, not rebuilt): a plain agree/decline dialog. */
package core.consent.sdk.api.impl.manager;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * Shows the consent prompt. Agree runs onAgree, then onDone; Decline runs onDone alone; the
 * back key runs onBack. The two links (terms, privacy) run their own callbacks.
 */
public final class ConsentManager {
    public static final ConsentManager instance = new ConsentManager();
    public AlertDialog dialog;
    public int resets;

    private ConsentManager() {
    }

    public void showConsent(Activity activity, Function0<?> onTerms, Function0<?> onBack, Function0<?> onPrivacy,
            Function0<?> onDone, Function0<?> onAgree) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Consent")
                .setPositiveButton("Agree", (d, w) -> {
                    onAgree.invoke();
                    onDone.invoke();
                })
                .setNegativeButton("Decline", (d, w) -> onDone.invoke())
                .setNeutralButton("Terms", (d, w) -> onTerms.invoke())
                .setOnCancelListener(d -> onBack.invoke())
                .create();
        dialog.show();
    }

    /** Forgets the answer, so that the prompt comes again. */
    public void reset() {
        resets++;
    }
}

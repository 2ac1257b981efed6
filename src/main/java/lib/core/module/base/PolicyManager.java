package lib.core.module.base;

import android.content.Context;

import splash.loader.EventHub;

/**
 * The privacy consent as the home page sees it: acceptedFlag tells whether the user agreed (null
 * until init or a consent), accepted whether a fresh consent still waits to be reported.
 */
public final class PolicyManager {
    public static final PolicyManager instance = new PolicyManager();

    private Boolean acceptedFlag;
    private boolean accepted;

    public void init(Context context) {
        acceptedFlag = EventHub.Companion.isAgreed(context);
    }

    public Boolean getAcceptedFlag() {
        return acceptedFlag;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    /** Called when the user agrees in the privacy dialog. */
    public void onConsent() {
        acceptedFlag = Boolean.TRUE;
        accepted = true;
    }
}

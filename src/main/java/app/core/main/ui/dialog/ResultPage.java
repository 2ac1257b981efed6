package app.core.main.ui.dialog;

/**
 * The result page's ad callbacks, as the notifiers (AcceptNotifier, CancelNotifier,
 * DefaultNotifier, DismissNotifier) call them. Only the called members are here.
 */
public final class ResultPage {

    public interface AdListener {
        void onAdAccept();

        void onAdCancel();

        void onAdDefault();

        void onAdDismiss();
    }
}

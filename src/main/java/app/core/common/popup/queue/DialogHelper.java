package app.core.common.popup.queue;

import android.app.Dialog;

import java.util.ArrayDeque;
import java.util.Queue;

/** Shows pop-ups one at a time: a dialog asked for while another shows waits for it to close. */
public final class DialogHelper {
    private static final Queue<Dialog> WAITING = new ArrayDeque<>();
    private static Dialog showing;

    private DialogHelper() {
    }

    public static void show(Dialog dialog) {
        if (showing != null && showing.isShowing()) {
            WAITING.add(dialog);
            return;
        }
        showing = dialog;
        dialog.setOnDismissListener(closed -> {
            showing = null;
            Dialog next = WAITING.poll();
            if (next != null) {
                show(next);
            }
        });
        dialog.show();
    }
}

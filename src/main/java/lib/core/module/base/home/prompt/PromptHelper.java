package lib.core.module.base.home.prompt;

/** Counts the home prompts asked for; the prompt itself is the home activity's splash-ad dialog. */
public final class PromptHelper {
    private static int requests;

    private PromptHelper() {
    }

    public static void showPrompt() {
        li.dwofo.idoelf.isajdi.dialogs.SplashAdDialog.controller.setPending(true);
        requests++;
    }

    public static int getRequests() {
        return requests;
    }
}

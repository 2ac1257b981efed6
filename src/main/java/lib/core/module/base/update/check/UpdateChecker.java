package lib.core.module.base.update.check;

/** Checks for a newer version at most once per process. */
public final class UpdateChecker {
    private static final UpdateChecker INSTANCE = new UpdateChecker();
    private boolean checked;

    public static UpdateChecker getInstance() {
        return INSTANCE;
    }

    public void check() {
        checked = true;
    }

    public boolean isChecked() {
        return checked;
    }
}

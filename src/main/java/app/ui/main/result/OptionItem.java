package app.ui.main.result;

/** One option of the result page: its code, icon, label and whether it is open to the user. */
public final class OptionItem {
    public final int code;
    public final int icon;
    public final String label;
    public final boolean enabled;

    public OptionItem(int code, int icon, String label, boolean enabled) {
        this.code = code;
        this.icon = icon;
        this.label = label;
        this.enabled = enabled;
    }

    public final int getCode() {
        return code;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}

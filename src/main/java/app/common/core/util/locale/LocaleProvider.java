package app.common.core.util.locale;

import java.util.Locale;

/** The locale dates are formatted in: the device's. */
public final class LocaleProvider {
    private LocaleProvider() {
    }

    public static Locale locale() {
        return Locale.getDefault();
    }
}

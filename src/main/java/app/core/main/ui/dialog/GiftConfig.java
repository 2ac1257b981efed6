package app.core.main.ui.dialog;

// How many free days each gift gives, and whether the status text is shown; one day each until
// the settings say otherwise.
public final class GiftConfig {
    public static int freeDays = 1;
    public static int statusDays = 1;
    public static int altStatusDays = 1;
    public static int bonusDays = 1;
    public static int extraDays = 1;
    public static int trialDays = 1;
    public static boolean statusTextEnabled;
    public static boolean altStatusTextEnabled;

    private GiftConfig() {
    }

    public static int getFreeDays() {
        return freeDays;
    }

    public static int getStatusDays() {
        return statusDays;
    }

    public static int getAltStatusDays() {
        return altStatusDays;
    }

    public static int getBonusDays() {
        return bonusDays;
    }

    public static int getExtraDays() {
        return extraDays;
    }

    public static int getTrialDays() {
        return trialDays;
    }

    public static boolean isStatusTextEnabled() {
        return statusTextEnabled;
    }

    public static boolean isAltStatusTextEnabled() {
        return altStatusTextEnabled;
    }
}

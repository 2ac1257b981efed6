/*
 * Static accessors that read persisted values from PreferenceStore and turn them into flags,
 * counts, durations and strings, applying defaults and range checks. Most keys are produced by
 * StringDecoder.decode on each call, and a few are literal strings. No state is kept, so every
 * call reads the store again. Some readers first check AppHolder.isInitialized() and, before
 * initialization, return a fixed value without reading the store.
 */
package app.photo.editor.core.config;

import android.text.TextUtils;

import base.storage.prefs.PreferenceStore;
import base.app.state.AppHolder;

import li.protect.strings.runtime.StringDecoder;

public class RemoteConfig {

    static {
        // Runs one decode when the class is initialized, before any accessor, and discards the
        // result.
        StringDecoder.decode("");
    }

    public static boolean isEnabled() {
        // Only a stored value of exactly 1 counts as on, so 2 or -1 read as off, and a missing key
        // reads 0.
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isGatedFlagOn() {
        // Before AppHolder is initialized this returns false without reading the store.
        if (!AppHolder.isInitialized()) return false;
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isPrimaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isSecondaryFlagOn() {
        // A missing key reads 1, so the flag is on unless a different value is stored explicitly.
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isTertiaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static String getPrimaryText() {
        String val = PreferenceStore.getString(StringDecoder.decode(""), "");
        // A null or empty stored string is replaced by the decoded fallback.
        if (val == null || val.isEmpty()) val = StringDecoder.decode("");
        return val;
    }

    public static boolean isQuaternaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getRetryCount() {
        // Results are floored at 1, so a stored 0 or -3 returns 1.
        return Math.max(PreferenceStore.getInt(StringDecoder.decode(""), 1), 1);
    }

    public static boolean isRestricted() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isPermissionCheckEnabled() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isQuinaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getTimeoutSeconds() {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 4);
        // Values outside 1..999 fall back to 4, so a stored 1000 returns 4 rather than 999.
        if (val < 1 || val > 999) val = 4;
        return val;
    }

    public static String[] getConfigPair() {
        String defaultB = StringDecoder.decode("");
        String raw = PreferenceStore.getString(StringDecoder.decode(""), defaultB);
        // Falls back to the default when the stored value is empty or lacks the separator.
        if (TextUtils.isEmpty(raw) || (raw != null && !raw.contains(StringDecoder.decode("")))) {
            raw = defaultB;
        }
        String[] parts = raw.split(StringDecoder.decode(""));
        // A value that contains the separator can still fail this check. For example, text
        // followed only by the separator splits into one part, because split drops trailing empty
        // strings, so the default is split instead.
        if (parts.length < 2 || TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1])) {
            raw = defaultB;
        }
        return raw.split(StringDecoder.decode(""));
    }

    public static boolean isAuxiliaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getModeIndex() {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 0);
        // Out-of-range values reset to 0 instead of clamping, so a stored 3 returns 0, not 2.
        if (val < 0 || val > 2) val = 0;
        return val;
    }

    public static boolean isGatedFlagTwoOn() {
        if (!AppHolder.isInitialized()) return false;
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isSlotOneFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isSeptenaryFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getIntOrSix() {
        // Returned as stored, with no range check.
        return PreferenceStore.getInt(StringDecoder.decode(""), 6);
    }

    public static int getLimitOrFallback(int defaultVal) {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), defaultVal);
        // Any value below 1, including a missing key when defaultVal is below 1, is replaced by
        // the caller's default; defaultVal itself is never checked.
        if (val < 1) val = defaultVal;
        return val;
    }

    public static String getSecondaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static boolean isSlotTwoFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isOctaveFlagOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static String getTertiaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static boolean isGatedFlagThreeOn() {
        if (!AppHolder.isInitialized()) return false;
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getClampedMode() {
        // Clamps rather than resetting: a stored -1 returns 0 and a stored 7 returns 3.
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 0);
        if (val < 0) val = 0;
        if (val > 3) val = 3;
        return val;
    }

    public static String getQuaternaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static boolean isNonZeroFlagOneOn() {
        // Any nonzero value counts as on, so 2 and -1 are on as well as 1.
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isNonZeroFlagTwoOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isFlagFourOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static String getQuinaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static String getSenaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static int getDelayMillis() {
        // Returned as stored, without any bounds check.
        return PreferenceStore.getInt(StringDecoder.decode(""), 500);
    }

    public static int getIntOrFallback(int defaultVal) {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), defaultVal);
        if (val < 1) val = defaultVal;
        return val;
    }

    public static boolean isGatedFlagOnByDefault() {
        // Unlike the other gated readers, this returns true before AppHolder is initialized.
        if (!AppHolder.isInitialized()) return true;
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isGateEnabled() {
        return AppHolder.isInitialized();
    }

    public static boolean isAltFlagOff() {
        // Returns true for a stored 0 and for a missing key, and false for any other value.
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 0;
    }

    public static int getIntOrFallbackAlt(int defaultVal) {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), defaultVal);
        if (val < 1) val = defaultVal;
        return val;
    }

    public static boolean isNonZeroFlagThreeOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static String getSeptenaryText() {
        // Both the key and the default come from separate decode calls.
        return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean isFlagSixOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isFlagSevenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) != 0;
    }

    public static boolean isFlagEightOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isFlagNineOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static final boolean matchesExpectedValue() {
        // Compares two decoded strings and never reads the store.
        String a = StringDecoder.decode("");
        String b = StringDecoder.decode("");
        return b.equals(a);
    }

    public static int getPositiveIntOr5() {
        // Zero and negative values are replaced by 5.
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 5);
        if (val <= 0) val = 5;
        return val;
    }

    public static int getIntOrFive() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 5);
    }

    public static int getBoundedLevel() {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 0);
        // Values outside 0..10 reset to 0, so a stored 11 returns 0.
        if (val < 0 || val > 10) val = 0;
        return val;
    }

    public static boolean isFlagOneOff() {
        // A missing key reads 1, so only an explicit stored 0 returns true.
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 0;
    }

    public static int getIntOrTen() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 10);
    }

    public static boolean isFlagOneOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isFlagTenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isFlagElevenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static final String getQuotedText() {
        return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean isFlagTwelveOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static String getOctonaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static long getTimeoutMillis() {
        // Read through the long getter, so the stored entry must be a long.
        return PreferenceStore.getLong(StringDecoder.decode(""), 3000L);
    }

    public static boolean isFlagThirteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static final String getNonaryText() {
        return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static int getCountOrFallback(int defaultVal) {
        int val = PreferenceStore.getInt(StringDecoder.decode(""), defaultVal);
        if (val < 1) val = defaultVal;
        return val;
    }

    public static int getBoundedDelayMillis() {
        // Only values in 1..5000 are kept, so a stored 6000 or 0 returns 3000.
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 3000);
        if (val <= 0 || val > 5000) val = 3000;
        return val;
    }

    public static boolean isFlagFourteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static int getModeRaw() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 10);
    }

    public static long getBoundedPeriod() {
        // The bounded int is widened to long; values outside 1..999 return 7.
        int val = PreferenceStore.getInt(StringDecoder.decode(""), 7);
        if (val < 1 || val > 999) val = 7;
        return val;
    }

    public static boolean isFlagFifteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static String getTextForMode(int mode) {
        // Mode 1 selects one key and default pair; every other mode, including 0 and negative
        // values, selects the other.
        if (mode == 1) {
            return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public static int getIntOrZero() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0);
    }

    public static boolean isFlagSixteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isFlagSeventeenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static final boolean isFlagEighteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isFlagNineteenOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static long getTimeoutMillisAlt() {
        return PreferenceStore.getLong(StringDecoder.decode(""), 3000L);
    }

    public static boolean isDelegatedFlagOn() {
        // Mirrors isAlwaysFalseC, which returns false, so this also returns false.
        if (isAlwaysFalseC()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFlagTwentyOn() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 1) == 1;
    }

    public static final String getTextAlt() {
        return PreferenceStore.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static boolean isAlwaysFalseA() {
        return false;
    }

    public static boolean isAlwaysFalseB() {
        return false;
    }

    public static boolean isAlwaysFalseC() {
        return false;
    }

    public static String getPageTitle() {
        // The readers from here on use plain literal keys instead of decoded ones.
        return PreferenceStore.getString("page_title", "");
    }

    public static String getTitle() {
        return PreferenceStore.getString("prompt_title", "");
    }

    public static String getSplashAdConfig() {
        return PreferenceStore.getString("splash_ad_config", "");
    }

    public static String getFeedAdConfig() {
        return PreferenceStore.getString("feed_ad_config", "");
    }

    public static boolean isPolicyCheckEnabled() {
        return PreferenceStore.getInt("policy_check", 0) == 1;
    }

    public static int getAdWaitSeconds() {
        // A negative stored value is raised to 0, and a missing key gives 3.
        return Math.max(PreferenceStore.getInt("ad_wait_seconds", 3), 0);
    }

    public static boolean isPhotoModeOn() {
        return PreferenceStore.getInt("photo_mode", 0) == 1;
    }

    public static boolean isUpgradeEnabled() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getFreeQuota() {
        return PreferenceStore.getInt(StringDecoder.decode(""), 0);
    }

    public static String getSearchRoot() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static String getConfigText() {
        return PreferenceStore.getString(StringDecoder.decode(""), "");
    }

    public static boolean useAltTheme() {
        // The home_ flags share one rule: only a stored 1 enables them, and a missing key leaves
        // them off.
        return PreferenceStore.getInt("home_alt_theme", 0) == 1;
    }

    public static boolean isDarkMode() {
        return PreferenceStore.getInt("home_dark_mode", 0) == 1;
    }

    public static boolean isPickerEntryEnabled() {
        return PreferenceStore.getInt("home_picker_entry", 0) == 1;
    }

    public static boolean isVideoPromptEnabled() {
        return PreferenceStore.getInt("home_video_prompt", 0) == 1;
    }

    public static boolean isBannerEnabled() {
        return PreferenceStore.getInt("home_header_banner", 0) == 1;
    }

    public static boolean isTitleEnabled() {
        return PreferenceStore.getInt("home_header_title", 0) == 1;
    }

    public static boolean isCompactMode() {
        return PreferenceStore.getInt("home_compact_mode", 0) == 1;
    }
}

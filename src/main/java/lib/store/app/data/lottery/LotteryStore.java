package lib.store.app.data.lottery;

import android.content.Context;
import android.content.SharedPreferences;

import org.base.AppContextHolder;

/**
 * The lottery's state on this device ("lottery" preferences): the chances left (five to start),
 * the prize mode of the last draw and whether the bonus is on.
 */
public final class LotteryStore {
    public static final LotteryStore shared = new LotteryStore();
    public static final int CHANCES = 5;

    private SharedPreferences prefs() {
        return AppContextHolder.AppHolder.getContext().getSharedPreferences("lottery", Context.MODE_PRIVATE);
    }

    public final int getRemaining() {
        return prefs().getInt("remaining", CHANCES);
    }

    public final void setRemaining(int remaining) {
        prefs().edit().putInt("remaining", Math.max(0, remaining)).apply();
    }

    /** A draw costs nothing but a chance: the user's balance of chances must exceed this. */
    public final int getCost() {
        return 0;
    }

    public final boolean canSpin() {
        return getRemaining() > 0;
    }

    public final int getMode() {
        return prefs().getInt("mode", 0);
    }

    public final void setMode(int mode) {
        prefs().edit().putInt("mode", mode).apply();
    }

    public final boolean hasBonus() {
        return prefs().getBoolean("bonus", false);
    }

    public final void setEnabled(boolean bonus) {
        prefs().edit().putBoolean("bonus", bonus).apply();
    }
}

package app.base.lib.core.camera.tips;

import java.util.Random;

import cn.fenvolor.R;
import org.base.AppContextHolder;

/** Picks one of the result tips (a string array) at random. */
public final class TipStrings {
    public static final TipStrings INSTANCE = new TipStrings();
    private final Random random = new Random();

    private TipStrings() {
    }

    public final String getTip() {
        String[] tips = AppContextHolder.AppHolder.getContext().getResources().getStringArray(R.array.result_tips);
        return tips.length == 0 ? "" : tips[random.nextInt(tips.length)];
    }
}

package app.ui.main.result;

import java.util.Arrays;
import java.util.List;

import cn.fenvolor.R;
import org.base.AppContextHolder;

/** The quotes shown under a scan result: one list for results with the default title, one for the rest. */
public final class TextPool {
    private TextPool() {
    }

    public static final class Provider {
        private static final Provider INSTANCE = new Provider();

        public static Provider getInstance() {
            return INSTANCE;
        }

        public List<String> getDefaultTexts() {
            return texts(R.array.result_default_quotes);
        }

        public List<String> getCustomTexts() {
            return texts(R.array.result_custom_quotes);
        }

        private static List<String> texts(int arrayId) {
            return Arrays.asList(AppContextHolder.AppHolder.getContext().getResources().getStringArray(arrayId));
        }
    }
}

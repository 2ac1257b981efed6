package app.sdk.core.ads.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Reports the reward tasks whose page was left, so that their late ads are not counted.
public final class ItemPresenter {
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());

    private ItemPresenter() {
    }

    public static void report(String taskKey) {
        REPORTED.add(taskKey);
    }
}

package common.app.core.module.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for the analytics backend (it can't be had): events and actions are kept in memory,
// in order, as "event:<name>" and "action:<name>", and go nowhere else. The masks and markers
// are Kotlin's default-argument bits; the optional values are dropped.
public final class AnalyticsLogger {
    public static final List<String> logged = Collections.synchronizedList(new ArrayList<>());

    private AnalyticsLogger() {
    }

    public static void logEvent(String name, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
                                Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13,
                                Object p14, Object p15, Object p16, int mask, Object marker) {
        logged.add("event:" + name);
    }

    public static void logAction(String name, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6,
                                 Object p7, Object p8, Object p9, Object p10, Object p11, int mask, Object marker) {
        logged.add("action:" + name);
    }
}

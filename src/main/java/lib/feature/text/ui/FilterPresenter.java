package lib.feature.text.ui;

import lib.base.util.support.stats.EventLogger;

/**
 * Gives the text editor its event logger.
 */
public final class FilterPresenter {
    public static final class Holder {
        public static EventLogger logger = new EventLogger();

        public static EventLogger get() {
            return logger;
        }
    }
}

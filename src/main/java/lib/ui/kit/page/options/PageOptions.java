/*
 * A mutable options object that is filled through Builder's chained setters. build() returns the
 * same instance the builder has been writing to, not a copy. Setter calls made on the builder
 * after build() therefore still change the returned options, and a second build() returns that
 * same object. Any field left unset keeps its Java default: false, null or 0.
 */
package lib.ui.kit.page.options;

import lib.ui.kit.feature.rating.CloseCallback;
import lib.ui.kit.feature.rating.DefaultCallback;
import lib.ui.kit.feature.rating.OpenCallback;
import lib.ui.kit.feature.rating.TextConfig;

/** How a feature page opens: title, source, type, whether it can be closed, and its callbacks. */
public final class PageOptions {
    public boolean showClose;
    public boolean cancelable;
    public boolean autoShow;
    public TextConfig title;
    public String source;
    public int type;
    /**
     * The three callbacks are only stored here; nothing in this class calls them.
     */
    public OpenCallback onOpen;
    public CloseCallback onClose;
    public DefaultCallback onResult;

    public static final class Builder {
        /**
         * One options object per builder; every setter writes into it and returns the builder for
         * chaining.
         */
        private final PageOptions options = new PageOptions();

        public Builder setShowClose(boolean value) {
            options.showClose = value;
            return this;
        }

        public Builder setCancelable(boolean value) {
            options.cancelable = value;
            return this;
        }

        public Builder setTitle(TextConfig value) {
            options.title = value;
            return this;
        }

        public Builder setSource(String value) {
            options.source = value;
            return this;
        }

        public Builder setAutoShow(boolean value) {
            options.autoShow = value;
            return this;
        }

        public Builder setOnOpen(OpenCallback value) {
            options.onOpen = value;
            return this;
        }

        public Builder setOnClose(CloseCallback value) {
            options.onClose = value;
            return this;
        }

        public Builder setOnResult(DefaultCallback value) {
            options.onResult = value;
            return this;
        }

        public Builder setType(int value) {
            options.type = value;
            return this;
        }

        public PageOptions build() {
            return options;
        }
    }
}

/*
 * Supplies a shared no-argument callback that, when invoked, logs one event through EventLogger,
 * passing only a decoded first argument and leaving the rest to the logger's defaults, and then
 * returns Unit.
 */
package app.studio.base.main.video.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.protect.strings.runtime.StringDecoder;
import core.common.base.lib.analytics.EventLogger;

public final class ClearStateAction extends Lambda implements Function0 {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final ClearStateAction INSTANCE = new ClearStateAction();

    @Override
    public Object invoke() {
        this.clearPlayerState();
        return Unit.INSTANCE;
    }

    /**
     * Logs a single event. Only the first argument is given, and the rest are null.
     */
    public final void clearPlayerState() {
        EventLogger.logClear$default(
                StringDecoder.decode(""),
                null, null, null, null,
                null, null, null, null,
                null, null, null, 4094, null);
    }

    public ClearStateAction() {
        super(0);
    }
}

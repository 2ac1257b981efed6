package app.net.monitor;

import android.content.Context;
import android.os.Bundle;

/** Where the HTTP client reports its events and server errors; none unless one is set. */
public final class EventLogger {
    /** Takes an event id with its values. */
    public interface Logger {
        void log(int eventId, Bundle values);
    }

    /** Takes a server's error code and message. */
    public interface ErrorReporter {
        void report(Context context, int code, String message);
    }

    private static Logger logger;
    private static ErrorReporter errorReporter;

    private EventLogger() {
    }

    public static Logger getLogger() {
        return logger;
    }

    public static ErrorReporter getErrorReporter() {
        return errorReporter;
    }
}

package platform.logging.output;

import android.util.Log;

/** Writes log lines to the Android log. */
public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    /** Writes {@code msg} at {@code priority} under {@code tag}, or under this writer's own tag when none is given. */
    public void write(String msg, int priority, String tag) {
        Log.println(priority, tag != null ? tag : "LogWriter", msg);
    }
}

package app.assets.archive;

/** Info and debug logging; hands on to Logger2. */
public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }
}

/*
 * Defines a level-based logging callback with numeric priorities from 2 for verbose to 6 for
 * error, repeats them on a nested holder class, and adds static helpers that forward to a
 * TaggedLogger with a null throwable.
 */
package app.image.logging;

public interface Logger2 {
    int INFO = 4;
    int DEBUG = 3;
    int VERBOSE = 2;
    int ERROR = 6;
    int WARN = 5;
    /**
     * Exposes the holder's single instance, so the same constants can be read through an object as
     * well as statically.
     */
    LogPriorityCodes LOG_PRIORITY_CODES = LogPriorityCodes.INSTANCE;

    void log(int level, String tag, String message, Throwable throwable);

    /** Logs at debug level through the given tagged logger. */
    static void log(app.image.logging.TaggedLogger logger, String tag, String message) {
        // Inside Logger2 the simple name TaggedLogger means the nested helper class, which shadows
        // the same-package type, so this calls the nested static method.
        TaggedLogger.log(logger, tag, message);
    }

    final class LogPriorityCodes {
        private LogPriorityCodes(){}

        public static final int VERBOSE = 2;
        public static final int DEBUG = 3;
        public static final int INFO = 4;
        public static final int WARN = 5;
        public static final int ERROR = 6;
        public static final LogPriorityCodes INSTANCE = new LogPriorityCodes();
    }
    /** Static forms of a TaggedLogger's calls, as callers reach them through Logger2. */
    final class TaggedLogger {
        private TaggedLogger() {}

        /**
         * The parameter carries its full package name because the simple name here would mean this
         * nested class itself.
         */
        public static void log(app.image.logging.TaggedLogger logger, String tag, String msg) {
            logger.logDebug(tag, msg, null);
        }

        public static void logInfo(app.image.logging.TaggedLogger logger, String tag, String msg) {
            logger.logInfo(tag, msg, null);
        }

        public static void logError(app.image.logging.TaggedLogger logger, String tag, String msg) {
            logger.logError(tag, msg, null);
        }
    }
}

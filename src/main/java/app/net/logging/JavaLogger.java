/*
 * Forwards messages to the java.util.logging Logger named by tag, at INFO for Log.INFO and WARNING
 * otherwise; construction throws, so use it statically.
 */
package app.net.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger {
    public JavaLogger() {
        throw new UnsupportedOperationException();
    }

    public static void log(int priority, String tag, String msg) {
        Logger logger = Logger.getLogger(tag);
        if (priority != Log.INFO) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }
}

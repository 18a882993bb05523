/*
 * Level constants match android.util.Log priorities, and println receives each message.
 */
package app.logging;

public interface LogPrinter {

    int DEBUG = 3;

    int VERBOSE = 2;

    int ASSERT = 7;

    int ERROR = 6;

    int WARN = 5;

    int INFO = 4;

    void println(int level, String tag, String msg, Throwable tr);
}

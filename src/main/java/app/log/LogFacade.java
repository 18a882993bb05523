/*
 * Static logging front end that hands messages to a shared default TaggedLogger or to per-tag
 * TaggedLoggers, each wrapping a named sink from LogManager. The default logger is built lazily by
 * getDelegate through init, or replaced by setDelegate. Per-tag loggers are cached by trimmed tag,
 * and the trimmed forms are cached too. Every *Format path formats its template and ends in
 * logRaw, reaching the sink's verbose call with an empty tag, while each *Raw method maps to one
 * sink level. Each int-returning method yields 0.
 */
package app.log;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

import app.image.logging.LogManager;

import app.support.text.codec.impl.StringCodec;

public class LogFacade {
    /**
     * Default logger used by the static entry points; set lazily by init or explicitly by
     * setDelegate, and never reset to null here.
     */
    private static LogFacade.TaggedLogger delegate;
    /**
     * Keyed by normalized tag, so tags that differ only in surrounding whitespace share one logger
     * and one sink.
     */
    private static HashMap<String, LogFacade.TaggedLogger> loggers = new HashMap<>(32);
    /**
     * Maps a raw tag to its trimmed form, e.g. " net " to "net", so trim runs once per distinct
     * raw tag.
     */
    private static HashMap<String, String> tagCache = new HashMap<>(32);

    private LogFacade() {
    }

    /**
     * Reads the field once into a local; if no delegate exists yet, the synchronized init builds
     * one with a decoded default tag and the field is read again.
     */
    public static LogFacade.TaggedLogger getDelegate() {
        LogFacade.TaggedLogger l = delegate;
        if (l == null) {
            init(StringDecoder.decode(new byte[]{}, 208));
            l = delegate;
        }

        return l;
    }

    /**
     * A null argument is ignored, so the current delegate stays; the lock is the class monitor,
     * the same one init holds.
     */
    public static void setDelegate(LogFacade.TaggedLogger logger) {
        synchronized (LogFacade.class) {
            if (logger != null) {
                delegate = logger;
            }

        }
    }

    @Deprecated
    public static int debugLegacy(String tag, String message) {
        // Formats tag and message into a decoded template; like every *Format call this ends in
        // logRaw, the sink's verbose level with an empty tag.
        getDelegate().wtfFormat(StringCodec.decode(new byte[]{}, 207), tag, message);
        return 0;
    }

    @Deprecated
    public static int warnLegacy(String tag, String message) {
        getDelegate().fatalFormat(StringCodec.decode(new byte[]{}, 186), tag, message);
        return 0;
    }

    @Deprecated
    public static int infoLegacy(String tag, String message) {
        getDelegate().infoFormat(StringDecoder.decode(new byte[]{}, 247), tag, message);
        return 0;
    }

    @Deprecated
    public static int verboseLegacy(String tag, String message) {
        getDelegate().warnFormat(StringCodec.decode(new byte[]{}, 102), tag, message);
        return 0;
    }

    @Deprecated
    public static int wtf(String tag, String message) {
        // Goes through traceFormat, which, like the other format methods, ends in logRaw.
        getDelegate().traceFormat(StringDecoder.decode(new byte[]{}, 130), tag, message);
        return 0;
    }

    public static int debug(String tag, String message, Throwable tr) {
        // The throwable is appended through its toString (type and message), not its stack trace;
        // a null tr appends the text null.
        getDelegate().infoFormat(StringCodec.decode(new byte[]{}, 2), tag, message + "\n" + tr);
        return 0;
    }

    public static int error(String tag, String message, Throwable tr) {
        getDelegate().wtfFormat(StringDecoder.decode(new byte[]{}, 248), tag, message + "\n" + tr);
        return 0;
    }

    public static int warn(String tag, String message, Throwable tr) {
        getDelegate().fatalFormat(StringCodec.decode(new byte[]{}, 174), tag, message + "\n" + tr);
        return 0;
    }

    public static int infoThrowable(String tag, String message, Throwable tr) {
        getDelegate().infoFormat(StringDecoder.decode(new byte[]{}, 24), tag, message + "\n" + tr);
        return 0;
    }

    public static int info(String tag, String message, Throwable tr) {
        getDelegate().warnFormat(StringDecoder.decode(new byte[]{}, 218), tag, message + "\n" + tr);
        return 0;
    }

    public static int warnThrowable(String tag, String message, Throwable tr) {
        getDelegate().infoFormat(StringDecoder.decode(new byte[]{}, 84), tag, message + "\n" + tr);
        return 0;
    }

    public static int logError(String tag, Throwable tr) {
        // Passes the decoded string as the sink tag and the caller's tag as the message, with tr
        // attached, so this reaches the sink's warn call.
        getDelegate().traceWithThrowable(StringDecoder.decode(new byte[]{}, 14), tag, tr);
        return 0;
    }

    /**
     * Returns an empty string for null and for any throwable whose cause chain holds an
     * UnknownHostException; otherwise the full printed stack trace.
     */
    public static String stackTraceToString(Throwable tr) {
        if (tr == null) {
            return "";
        } else {
            // Walks tr and each cause until getCause returns null.
            for (Throwable t = tr; t != null; t = t.getCause()) {
                if (t instanceof UnknownHostException) {
                    return "";
                }
            }

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            tr.printStackTrace(pw);
            // Flush so buffered PrintWriter output is in sw before it is read.
            pw.flush();
            return sw.toString();
        }
    }

    /**
     * verboseRaw, fatalRaw, traceRaw and wtfRaw reach the sink's error, warn, debug and info calls
     * respectively, each with an empty tag.
     */
    public static void verboseRaw(String msg) {
        getDelegate().traceRaw(msg);
    }

    public static void fatalRaw(String msg) {
        getDelegate().fatalRaw(msg);
    }

    public static void traceRaw(String msg) {
        getDelegate().debugRaw(msg);
    }

    public static void wtfRaw(String msg) {
        getDelegate().warnRaw(msg);
    }

    /**
     * Null or empty input gives an empty tag without touching the cache. The cache is read without
     * a lock and written under its own monitor; a tag that trims to empty never counts as cached,
     * so it is trimmed again on each call.
     */
    private static String normalizeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        } else {
            String tag0 = tagCache.get(tag);
            if (TextUtils.isEmpty(tag0)) {
                synchronized (tagCache) {
                    tag0 = tag.trim();
                    tagCache.put(tag, tag0);
                }

                return tag0;
            } else {
                return tag0;
            }
        }
    }

    public static void log(String msg) {
        getDelegate().logRaw(msg);
    }

    public static int logAt(int level, String tag, String msg) {
        // Delegates to logImpl, which writes nothing and returns 0.
        return logImpl(0, level, tag, msg);
    }

    public static boolean isLoggable(String tag, int level) {
        // True for every tag and level.
        return true;
    }

    public static int logImpl(int logId, int level, String tag, String msg) {
        return 0;
    }

    public static int verbose(String tag, String message) {
        getDelegate().traceFormat(StringDecoder.decode(new byte[]{}, 180), tag, message);
        return 0;
    }

    public static void error(Throwable throwable, String tmpl, Object... args) {
        // Formats tmpl with args and sends it, with the throwable, to the sink's error call.
        getDelegate().errorWithFormat(throwable, tmpl, args);
    }

    public static TaggedLogger getTaggedLogger(String tag) {
        return getLogger(tag);
    }

    /**
     * Double-checked lookup: the unlocked get serves the common case; the second get under the
     * map's lock keeps two threads that both missed from creating two loggers for one tag. Each
     * new logger opens its own named sink.
     */
    public static LogFacade.TaggedLogger getLogger(String tag) {
        tag = normalizeTag(tag);
        LogFacade.TaggedLogger log = loggers.get(tag);
        if (log != null) {
            return log;
        } else {
            synchronized (loggers) {
                log = loggers.get(tag);
                if (log != null) {
                    return log;
                } else {
                    log = new LogFacade.TaggedLogger(tag);
                    loggers.put(tag, log);
                    return log;
                }
            }
        }
    }

    public static synchronized void init(String tag) {
        tag = normalizeTag(tag);
        // && binds tighter than ||, so a new delegate is built when none exists, or when the
        // normalized tag is non-empty and differs: with current "a", init("b") replaces it but
        // init("  ") keeps it. The new logger is not put in the loggers map.
        if (delegate == null || !delegate.tag.equals(tag) && !TextUtils.isEmpty(tag)) {
            delegate = new LogFacade.TaggedLogger(tag);
        }

    }

    /**
     * Wraps one named sink; the private constructor means instances come only from getLogger and
     * init.
     */
    public static class TaggedLogger {
        private final String tag;
        private final app.image.logging.TaggedLogger sink;

        private TaggedLogger(String tag) {
            this.tag = tag;
            this.sink = LogManager.getInstance().createNamedSink(tag);
        }

        /**
         * Sends msg to the sink's verbose call with an empty tag and no throwable; appendTag and
         * all *Format methods end here.
         */
        public void logRaw(String msg) {
            this.fatalSimple("", msg);
        }

        public void appendTag(String msg) {
            this.logRaw(msg);
        }

        public void errorSimple(String tag, String msg) {
            this.traceWithThrowable(tag, msg, null);
        }

        public void traceWithThrowable(String tag, String msg, Throwable throwable) {
            this.sink.logWarn(tag, msg, throwable);
        }

        public void traceFormat(String tmpl, Object... args) {
            // String.format throws IllegalFormatException when tmpl and args do not match.
            this.logRaw(String.format(tmpl, args));
        }

        public void fatalSimple(String tag, String msg) {
            this.fatal(tag, msg, null);
        }

        public void fatal(String tag, String msg, Throwable throwable) {
            this.sink.logVerbose(tag, msg, throwable);
        }

        public void fatalFormat(String tmpl, Object... args) {
            this.logRaw(String.format(tmpl, args));
        }

        public void infoFormat(String tmpl, Object... args) {
            this.logRaw(String.format(tmpl, args));
        }

        public void wtfFormat(String tmpl, Object... args) {
            this.logRaw(String.format(tmpl, args));
        }

        public void logError(String tag, String msg, Throwable throwable) {
            this.sink.logError(tag, msg, throwable);
        }

        public void traceRaw(String msg) {
            this.debugSimple("", msg);
        }

        public void fatalRaw(String msg) {
            this.errorSimple("", msg);
        }

        public void debugSimple(String tag, String msg) {
            this.logError(tag, msg, null);
        }


        public void warnWithThrowable(String tag, String msg, Throwable throwable) {
            this.sink.logInfo(tag, msg, throwable);
        }

        public void warnFormat(String tmpl, Object... args) {
            this.logRaw(String.format(tmpl, args));
        }

        public void errorWithFormat(Throwable throwable, String tmpl, Object... args) {
            String format = String.format(tmpl, args);
            this.sink.logError("", format, throwable);
        }

        public void warnRaw(String msg) {
            this.warnSimple("", msg);
        }

        public void debugRaw(String msg) {
            this.verboseSimple("", msg);
        }


        public void warnSimple(String tag, String msg) {
            this.warnWithThrowable(tag, msg, null);
        }

        /**
         * Unlike the Raw methods, info and debug call the sink directly at the matching level.
         */
        public void info(String msg) {
            this.sink.logInfo("", msg, null);
        }

        public void debug(String msg) {
            this.sink.logDebug("", msg, null);
        }

        public void verboseSimple(String tag, String msg) {
            this.verboseWithThrowable(tag, msg, null);
        }

        public void verboseWithThrowable(String tag, String msg, Throwable throwable) {
            this.sink.logDebug(tag, msg, throwable);
        }

    }
}

// Stand-in for Tencent Mars xlog's Xlog appender (com.tencent.mars.xlog): the library is native code that no registry
// serves. Writes each line as plain text to <logdir>/<nameprefix>_<yyyyMMdd>.xlog (no compression), deletes log files
// older than the alive time when the appender opens, and copies lines to logcat while the console log is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String[] LEVELS = {"V", "D", "I", "W", "E"};

    /** The appender's settings. */
    public static class XLogConfig {
        public int level = Log.LEVEL_INFO;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds = 10 * 24 * 60 * 60L;
    private int level;
    private boolean console;
    private Writer writer;

    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.level = level;
        File dir = new File(logDir);
        dir.mkdirs();
        File[] old = dir.listFiles();
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        if (old != null) {
            for (File f : old) {
                if (f.getName().endsWith(".xlog") && f.lastModified() < oldest) f.delete();
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    @Override
    public synchronized void log(int level, String tag, String msg) {
        if (level < this.level) return;
        if (console) android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg);
        if (writer == null) return;
        try {
            writer.write(LEVELS[Math.max(0, Math.min(level, 4))] + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderClose() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }
}

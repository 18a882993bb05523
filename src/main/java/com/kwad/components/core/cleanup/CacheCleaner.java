/*
 * Deletes outdated files from a directory under the app's data directory, keeping those whose
 * modification time is the newest. scheduleClean records the current time and, ten seconds later
 * on TaskExecutor, calls clearOldFiles, which runs deleteOldFiles on the shared instance. Any
 * throwable from the cleanup is logged. The single instance comes from InstanceHolder.
 */
package com.kwad.components.core.cleanup;

import android.content.Context;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public final class CacheCleaner {
       /**
        * Only files matching a fixed prefix and suffix are considered. The cutoff is the smaller
        * of the scheduling time and the newest matching modification time, and files at or after
        * it survive.
        */
       private void deleteOldFiles(final Context context, final long currentTimeMillis) {
        File cacheFile = getCacheFile(context);
        File[] files = cacheFile.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(ByteStrings.decode(new byte[] {},
                        238))
                        && name.endsWith(StringDecoder.decode(new byte[] {},
                        27));
            }
        });
        // listFiles returns null when the directory is missing or unreadable, and an empty array
        // when nothing matches. In both cases nothing is deleted.
        if (files == null || files.length <= 0) {
            return;
        }
        long maxModified = 0L;
        for (File file : files) {
            maxModified = Math.max(maxModified, file.lastModified());
        }
        // Only the newest matching files survive; anything modified before them (or before the given time) is removed.
        long min = Math.min(currentTimeMillis, maxModified);
        // Example: files at 1000 and 3000, scheduled at 5000, and a new file written at 8000
        // during the delay. The cutoff is 5000, so the first two are deleted. Files that share the
        // newest time are all kept, and delete() results are ignored.
        for (File file : files) {
            if (file.exists() && file.lastModified() < min) {
                file.delete();
            }
        }
    }

           /**
            * The directory is a fixed child of the application's dataDir.
            */
           private static File getCacheFile(Context context) {
        return new File(context.getApplicationInfo().dataDir, 
                StringDecoder.decode(new byte[] {},
                39));
    }

/**
 * The holder class is loaded on the first getInstance call, which creates the single instance at
 * that point.
 */
public static final class InstanceHolder {
        private static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

private CacheCleaner() { }

    /**
     * Public constructor used by the holder. The byte argument is ignored, and it chains to the
     * private constructor.
     */
    public CacheCleaner(byte b) {
        this();
    }

    public final void scheduleClean(final Context context) {
        // Taken when scheduleClean is called, not when the task runs, so files written during the
        // 10-second delay cannot pull the cutoff past this time.
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.clearOldFiles(CacheCleaner.this, context, currentTimeMillis);
                } catch (Throwable e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }

public static CacheCleaner getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void clearOldFiles(CacheCleaner thiz, Context context, long currentTimeMillis) {
    thiz.deleteOldFiles(context, currentTimeMillis);
}}

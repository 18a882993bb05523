/*
 * Recursively deletes everything inside the app's cache directory but keeps the directory itself.
 */
package app.assets.archive;

import android.content.Context;

import java.io.File;

/** Empties the app's cache directory. */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory or an unreadable listing gives null, which ends this level without an
        // error.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are deleted first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

// Stand-in for the ad SDK's file helpers.
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    /** Copies the named asset of the context to the file. */
    public static void copyToFile(Context context, String assetName, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, to);
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static boolean delete(File file) {
        return deleteFileOrDir(file);
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && deleteFileOrDir(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }

    public static boolean deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteFileOrDir(c);
            }
        }
        return file.delete();
    }

    public static void ensureDir(File dir) {
        if (dir != null && !dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }
    }

    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isPathExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValidPath(String path) {
        return isFileExists(path);
    }

    /** A buffered stream of the file, or null when it can't be opened. */
    public static BufferedInputStream openBufferedStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** A directory of that name under the app's files folder. */
    public static String resolvePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}

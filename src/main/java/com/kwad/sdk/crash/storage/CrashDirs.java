/*
 * Resolves where crash data is stored on disk. init records a context and a base path, with a
 * FileUtils-resolved path as the fallback. getRootDir prefers that path and otherwise builds one
 * under the app data directory. The crash, dump and temp directories are fixed children of the
 * root.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;

import protect.string.codec.text.decoder.StringCipher;

/**
 * 统一封装排障相关目录管理的工具类
 */
public final class CrashDirs {

    /**
     * When this is null, getRootDir tries ServiceProvider and then reflection to find a context.
     */
    private static Context appContext;
    private static String customDir;

    public static File getRootDir() {
        File dir = null;
        if (!TextUtils.isEmpty(customDir)) {
            dir = new File(customDir);
        } else {
            Context context = appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }

            if (context == null) {
                // Reflection failures are swallowed, so getRootDir returns null instead of
                // throwing when no context is found.
                try {
                    context = ReflectUtils.getAppContext();
                } catch (Throwable t) {
                }
            }
            if (context != null) {
                dir = new File(getDataDir(context), StringCipher.decode(new byte[]{}, 231));
            }
        }
        // The mkdir result is not checked, so the returned directory may still not exist.
        if (dir != null && !dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public static File getCrashDir() {
        return new File(getRootDir(), StringCipher.decode(new byte[]{}, 129));
    }

    public static File getDumpDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 106));
    }

    public static File getTempDir() {
        return new File(getRootDir(), StringCipher.decode(new byte[]{}, 78));
    }

    private static File getDataDir(Context context) {
        File file = null;
        // API 29 and up uses app-specific external storage; older versions try getDataDir from API
        // 24 and then build paths from the package name.
        if (Build.VERSION.SDK_INT >= 29) {
            file = new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                file = context.getDataDir();
            }
            if (file == null) {
                file = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode(new byte[]{}, 222)
                        + context.getPackageName());
                if (!file.exists()) {
                    file = new File(StringDecoder.decode(new byte[]{}, 37) + context.getPackageName());
                }
            }
        }
        return file;
    }

    public static void init(@NonNull Context context, @Nullable String baseDir) {
        appContext = context;
        customDir = baseDir;
        // An empty baseDir is replaced right away.
        if (TextUtils.isEmpty(customDir)) {
            customDir = FileUtils.resolvePath(context, StringDecoder.decode(new byte[]{}, 158));
        }
    }

    /**
     * 检查目录是否存在并按需自动创建
     *
     * @param file 目录
     * @return true: 目录存在/创建成功 false: 参数非法/创建失败
     */
    public static boolean ensureDirectory(File file) {
        if (file == null) {
            return false;
        }
        // Short-circuits, so mkdirs, which also creates missing parents, runs only when the path
        // is absent.
        return file.exists() || file.mkdirs();
    }

}

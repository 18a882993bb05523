/*
 * Stores plugin files on disk in a private app directory laid out as
 * base/id/version/plugin-file-name, and creates cache files in the app cache directory.
 * installPlugin reuses a verified copy already at the target path; otherwise it verifies the
 * extracted file against its MD5 and moves it there, first by rename, then by a free-space check
 * and a copy followed by deleting the source. verifyFile is shared by installPlugin and
 * checkPlugin, and it deletes any file whose MD5 does not match. The config supplies the directory
 * name, the plugin file name, the cache suffix and whether installs are always redone.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginStorage;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileMd5Utils;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import protect.strings.codec.text.decode.ByteStringDecoder;

public final class DefaultPluginStorage implements PluginStorage {

    /**
     * cacheDir receives files from createCacheFile, while pluginDir is the root of every plugin
     * path built here.
     */
    private final File cacheDir;
    private final File pluginDir;

    private final Context mContext;
    private final PluginConfig config;

    public DefaultPluginStorage(Context context, PluginConfig config) {
        // Keeps the application context rather than the caller's, so this storage does not hold on
        // to a shorter-lived context.
        this.mContext = context.getApplicationContext();
        this.config = config;

        // getDir creates the private directory if it is absent, so later path building can assume
        // the root exists.
        pluginDir = mContext.getDir(config.getPluginDirName(), Context.MODE_PRIVATE);
        cacheDir = mContext.getCacheDir();
    }

    /**
     * Gives the directory for one version, e.g. id "a" and version "2" yield base/a/2;
     * getPluginFilePath appends the file name beneath it.
     */
    private String buildPluginDirPath(String id, String version) {
        return getBaseDir() + File.separator + id + File.separator + version;
    }

    @Nullable
    private String getPluginPath(PluginInfo info) {
        return getPluginFilePath(info.getId(), info.getVersion());
    }

    private static void delete(String filePath) {
        FileUtils.delete(filePath);
    }

    /**
     * Returns false when the file is absent. An empty or null md5 skips hashing and accepts any
     * existing file. On a mismatch the file is deleted, so a bad copy is never found again by a
     * later check.
     */
    private boolean verifyFile(String filePath, String md5, boolean deleteIfNotMatch) {
        if (!FileUtils.isFileExists(filePath)) {
            return false;
        }

        if (TextUtils.isEmpty(md5)) {
            return true;
        } else {
            if (!TextUtils.equals(md5, FileMd5Utils.getFileMd5(filePath))) {
                new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 26)).append(md5)
                        .append(ByteStringDecoder.decode(new byte[]{}, 47)).append(filePath);
                // 只有校验失败了，才删除文件，否则不删除
                delete(filePath);
                return false;
            }
        }
        return true;
    }


    private String getBaseDir() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public final void deletePluginDir(String id, String version) {
        // Removes the whole version directory and everything in it; a directory that does not
        // exist is a no-op.
        File dir = new File(buildPluginDirPath(id, version));
        if (!dir.exists()) {
            return;
        }

        FileUtils.deleteFileOrDir(dir);
    }

    @Override
    public final String getPluginFilePath(String id, String version) {
        return getBaseDir() + File.separator + id + File.separator + version + File.separator
                + config.getPluginFileName();
    }

    @Override
    public final String installPlugin(PluginInfo info)
            throws PluginError.InstallError {
        String targetPath = getPluginPath(info);
        // Error code 3006 means no target path was available.
        if (TextUtils.isEmpty(targetPath)) {
            throw new PluginError.InstallError(ByteStringDecoder.decode(new byte[]{}, 1),
                    3006);
        }
        new StringBuilder(StringDecoder.decode(new byte[]{}, 143)).append(info.getId())
                .append(ByteStringDecoder.decode(new byte[]{}, 211)).append(targetPath);
        // 已安装
        if (new File(targetPath).exists() && !config.isAlwaysReinstall()) {
            // An existing target is reused only while its MD5 still matches; on a mismatch
            // verifyFile deletes it and the install continues from the extracted file.
            if (verifyFile(new File(targetPath).getAbsolutePath(), info.getMd5(), true)) {
                return targetPath;
            }
        }

        String extractFilePath = info.getExtractFilePath();
        new StringBuilder(StringDecoder.decode(new byte[]{}, 241)).append(info.getId())
                .append(ByteStringDecoder.decode(new byte[]{}, 51)).append(extractFilePath);

        // A missing extracted file fails with code 3001.
        File extractFile = new File(extractFilePath);
        if (!extractFile.exists()) {
            throw new PluginError.InstallError(ByteStringDecoder.decode(new byte[]{}, 83),
                    3001);
        }
        new StringBuilder(StringDecoder.decode(new byte[]{}, 131)).append(info.getId());
        // A bad MD5 deletes the extracted file and fails with code 3003.
        if (!verifyFile(extractFilePath, info.getMd5(), true)) {
            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 44))
                    .append(info.getMd5()).append(ByteStringDecoder.decode(new byte[]{}, 174)).append(extractFilePath);
            throw new PluginError.InstallError(new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 76)).append(info.getMd5())
                    .append(ByteStringDecoder.decode(new byte[]{}, 53)).append(extractFilePath).toString(),
                    3003);
        }
        // Rename moves the file without copying its bytes; it can fail, for instance across file
        // systems, and then the copy path below is used.
        if (extractFile.renameTo(new File(targetPath))) {
            new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 252)).append(info.getId());
            return targetPath;
        }

        // Free space is checked only before copying, because a copy briefly needs room for two
        // files; low space gives code 3005.
        try {
            checkFreeSpace();
        } catch (Throwable e) {
            PluginLog.e(ByteStringDecoder.decode(new byte[]{}, 215), e);
            throw new PluginError.InstallError(e, 3005);
        }

        try {
            // The source is deleted only after the copy succeeds; a failure in either step gives
            // code 3004.
            FileUtils.copyFile(extractFile, new File(targetPath));
            FileUtils.deleteFileOrDir(extractFile);
        } catch (Throwable e) {
            PluginLog.e(StringDecoder.decode(new byte[]{}, 174), e);
            throw new PluginError.InstallError(e,
                    3004);
        }
        return targetPath;

    }

    @Override
    public final void deletePath(String path) {
        File file = new File(getPathInBaseDir(path));
        if (!file.exists()) {
            return;
        }
        FileUtils.deleteFileOrDir(file);
    }

    @Override
    public final String getPathInBaseDir(@NonNull String path) {
        return getBaseDir() + File.separator + path;
    }

    @Override
    public final File createCacheFile(String key, boolean isReusable) throws IOException {
        // A null key, or a null hash of the key, yields null instead of an exception.
        if (key == null) {
            return null;
        }

        String fileName = com.kwad.library.solder.lib.util.Md5Helper.getMD5(key);
        if (fileName == null) {
            return null;
        }

        // Reusable files are named by the key's MD5 plus the optional suffix, so the same key
        // always maps to the same file, and an existing file is returned with its content kept.
        if (isReusable) {
            StringBuilder builder = new StringBuilder();
            builder.append(fileName);
            // 缓存文件需根据config配置是否追加后缀
            if (config.getCacheFileSuffix() != null) {
                builder.append(config.getCacheFileSuffix());
            }

            File file = new File(cacheDir, builder.toString());
            if (!file.exists()) {
                // Returns null when createNewFile reports that no file was created.
                if (file.createNewFile()) {
                    return file;
                } else {
                    return null;
                }
            }
            return file;
        } else {
            // if you want a brand new file
            return File.createTempFile(fileName + System.currentTimeMillis(), config.getCacheFileSuffix(), cacheDir);
        }
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // The limit is 10,000,000 bytes free on the plugin directory's partition; anything less
        // throws IOException.
        if (pluginDir.getFreeSpace() < 10 * 1000 * 1000) {
            throw new IOException(ByteStringDecoder.decode(new byte[]{}, 210));
        }
    }

    @Override
    public final boolean checkPlugin(String id, String version, String md5) {
        // With alwaysReinstall set, no installed plugin counts as valid, which sends callers back
        // to a full install.
        if (config.isAlwaysReinstall()) {
            return false;
        }
        // A mismatch here also deletes the installed plugin file.
        return verifyFile(getPluginFilePath(id, version), md5, true);
    }

}

// Stand-in for the bundled ad SDK's plug-in storage type.
package com.kwad.library.solder.lib.core;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

/**
 * Plug-in files kept and checked by id, version and MD5.
 */
public interface PluginStorage {
    void deletePluginDir(String id, String version);

    String getPluginFilePath(String id, String version);

    String installPlugin(PluginInfo info) throws PluginError.InstallError;

    void deletePath(String path);

    String getPathInBaseDir(@NonNull String path);

    File createCacheFile(String key, boolean isReusable) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean checkPlugin(String id, String version, String md5);
}

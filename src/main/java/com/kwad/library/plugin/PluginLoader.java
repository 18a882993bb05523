/*
 * Loads one plugin file into a dedicated class loader and a Resources object. load() first runs
 * the superclass load, then creates an optimized-code directory beside the dex, marks both
 * read-only when device and app target API 34 or higher, builds a PluginClassLoader2, and finally
 * loads resources from the same path. The getters return null until load() has reached those
 * steps. Directory creation failures surface as LoadError code 4002 and resource failures as code
 * 4006.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.chi.lp.StringDecoder;
import com.kwad.library.plugin.classloader.HostClassLoader;
import com.kwad.library.plugin.classloader.PluginClassLoader2;
import com.kwad.library.plugin.resource.ResourceLoader;
import com.kwad.library.solder.lib.ExtractingLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.log.LogFacade;
import shaded.strings.codec.core.impl.ObfuscatedHelper;

public final class PluginLoader extends ExtractingLoader {

    /**
     * Set by load(); its parent is a HostClassLoader wrapping the loader that defined
     * PluginLoader.
     */
    private PluginClassLoader2 pluginClassLoader;
    private Resources resources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * Builds the plugin loader with the given dex and optimized directory, the inherited native
     * library directory, and the host class and package lists from the inherited plugin config.
     */
    private PluginClassLoader2 createClassLoader(File optimizedDir, File dex) {
        // Below API 26, pass no optimized directory if it cannot be made readable and writable
        if (Build.VERSION.SDK_INT < 26) {
            // Setting permissions can fail silently, so both checks are repeated afterwards; null
            // makes BaseDexClassLoader fall back to its default location.
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }
            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }
            if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
                optimizedDir = null;
            }
        }
        // The cast requires PluginLoader to be defined by a BaseDexClassLoader, otherwise a
        // ClassCastException is thrown here.
        return new PluginClassLoader2(new HostClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader()), dex.getAbsolutePath(), optimizedDir, nativeLibDir.getAbsolutePath(), pluginConfig.hostClasses, pluginConfig.hostPackages);
    }

    private File createOptimizedDir(File dex) throws IOException {
        // The directory is a sibling of the dex, named by the inherited directory-name settings,
        // e.g. "/data/x/plugin.apk" gives "/data/x/<optimized name>".
        File optimizedDirectory = new File(dex.getParentFile(), pluginDirNames.getOptimizedDirName());
        FileUtils.ensureDir(optimizedDirectory);
        return optimizedDirectory;
    }

    @Override
    public final void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        File dex = new File(str);

        File optimizedDir;
        try {
            optimizedDir = createOptimizedDir(dex);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        try {
            // Android 14 refuses to load writable dex files for apps targeting API 34, so the
            // files are locked before the class loader is created.
            if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                // When targeting API 34+, mark the dex and its optimized directory read-only
                dex.setReadOnly();
                optimizedDir.setReadOnly();
            }
        } catch (Throwable t) {
            // ignore
        }

        pluginClassLoader = createClassLoader(optimizedDir, dex);
        try {
            // Resources are read from the same file as the code, using the host's resources as the
            // base.
            resources = ResourceLoader.loadResources(context, context.getResources(), str);
        } catch (Exception e) {
            LogFacade.stackTraceToString(e);
            throw new PluginError.LoadError(e, 4006);
        }

        new StringBuilder(ObfuscatedHelper.decode(new byte[]{}, 249)).append(pluginClassLoader).append(StringDecoder.decode(new byte[]{}, 10)).append(resources);
    }

    public final Resources getResources() {
        return resources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return pluginClassLoader;
    }
}

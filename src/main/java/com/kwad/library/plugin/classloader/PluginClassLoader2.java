/*
 * Class loader for a plugin dex that decides per class name where lookup starts. Names listed as
 * host classes, or falling under a host package prefix, go through the standard parent-first
 * delegation; every other class is searched in the plugin dex first and only then in the parent.
 * Native libraries are looked up in the plugin's search path, falling back to the parent loader
 * when it is a BaseDexClassLoader. The constructor logs the class name of the root loader in the
 * parent chain.
 */
package com.kwad.library.plugin.classloader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import app.log.LogFacade;
import shaded.strings.codec.core.impl.ObfuscatedHelper;

public final class PluginClassLoader2 extends BaseDexClassLoader {

    private final ClassLoader parentLoader;
    private final List<String> hostClasses;
    private final List<String> hostPackages;

    public PluginClassLoader2(ClassLoader classLoader, String dex, @Nullable File optimizedDirectory, String libSearchPath, List<String> hostClasses, List<String> hostPackages) {
        super(dex, optimizedDirectory, libSearchPath, classLoader);

        parentLoader = classLoader;
        this.hostClasses = hostClasses;
        this.hostPackages = hostPackages;

        // walk up to the root of the parent chain
        ClassLoader host = classLoader;
        // The root loader reports a null parent, which ends the loop.
        while (host.getParent() != null) {
            host = host.getParent();
        }

        LogFacade.warnLegacy(StringDecoder.decode(new byte[]{}, 185), new StringBuilder(ObfuscatedHelper.decode(new byte[]{}, 62)).append(host.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String libName) {
        String libPath = super.findLibrary(libName);
        // TextUtils.isEmpty covers both null and the empty string, so either counts as not found.
        if (!TextUtils.isEmpty(libPath)) {
            return libPath;
        }

        // try find lib in host loader
        if (parentLoader instanceof BaseDexClassLoader) {
            new StringBuilder(ObfuscatedHelper.decode(new byte[]{}, 60)).append(libName).append(StringDecoder.decode(new byte[]{}, 84));
            // Only BaseDexClassLoader exposes a public findLibrary, hence the type check.
            return ((BaseDexClassLoader) parentLoader).findLibrary(libName);
        }

        // Reached only when nothing was found and no fallback exists, so an empty or null path is
        // returned.
        return libPath;
    }

    @Override
    public final Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        Class<?> clazz;
        // if in host classes, load it in parent
        if (hostClasses != null && hostClasses.contains(className)) {
            LogFacade.warnLegacy(ObfuscatedHelper.decode(new byte[]{}, 124), new StringBuilder(ObfuscatedHelper.decode(new byte[]{}, 165)).append(className).append(ObfuscatedHelper.decode(new byte[]{}, 52)).toString());
            // ClassLoader's default loadClass asks the parent before findClass, so the host's copy
            // wins.
            return super.loadClass(className, resolve);
        }
        // if in host packages, load it in parent
        if (hostPackages != null) {
            for (String hostPackageName : hostPackages) {
                // The package name is joined with a suffix string before the prefix test, so one
                // package name does not also match packages that merely start with it.
                if (className.startsWith(hostPackageName + StringDecoder.decode(new byte[]{}, 42))) {
                    return super.loadClass(className, resolve);
                }

            }
        }
        // Child-first path: reuse an already defined class, then this dex, then the parent passed
        // to the constructor.
        clazz = findLoadedClass(className);
        if (clazz == null) {
            try {
                clazz = findClass(className);
            } catch (ClassNotFoundException e) {
                try {
                    clazz = getParent().loadClass(className);
                } catch (ClassNotFoundException dex) {
                    // addSuppressed exists only from API 19, so older devices lose the plugin-side
                    // failure.
                    if (Build.VERSION.SDK_INT >= 19) {
                        dex.addSuppressed(e);
                    }
                    // The parent's exception is rethrown, carrying the plugin-side failure as
                    // suppressed where supported.
                    throw dex;
                }
            }
        }
        return clazz;
    }
}

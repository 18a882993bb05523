// Stand-in for the bundled ad SDK's dex injector: adds a plug-in's extracted dex files and native libraries to the
// class loader it joins, through the platform's BaseDexClassLoader paths. A class loader without dex paths is left as it is.
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.BaseDexClassLoader;

public final class DexInjector {
    private DexInjector() {
    }

    public static void inject(ClassLoader classLoader, File dir) throws Exception {
        File[] files = dir == null ? null : dir.listFiles();
        if (!(classLoader instanceof BaseDexClassLoader) || files == null) {
            return;
        }
        List<String> nativeDirs = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".so")) {
                if (!nativeDirs.contains(dir.getAbsolutePath())) {
                    nativeDirs.add(dir.getAbsolutePath());
                }
            } else if (name.endsWith(".dex") || name.endsWith(".jar") || name.endsWith(".apk")) {
                Method addDexPath = BaseDexClassLoader.class.getDeclaredMethod("addDexPath", String.class);
                addDexPath.setAccessible(true);
                addDexPath.invoke(classLoader, file.getAbsolutePath());
            }
        }
        if (!nativeDirs.isEmpty()) {
            Method addNativePath = BaseDexClassLoader.class.getDeclaredMethod("addNativePath", java.util.Collection.class);
            addNativePath.setAccessible(true);
            addNativePath.invoke(classLoader, nativeDirs);
        }
    }
}

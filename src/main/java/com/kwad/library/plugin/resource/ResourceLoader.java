/*
 * Builds and caches Resources objects backed by a new AssetManager that holds a given resource
 * path plus the host package path. loadResources looks the path up in one static map under a
 * single lock. On a miss, createResources fills a reflectively created AssetManager with the
 * resource path, the host path and, on API 21 and up, shared library paths. buildResources then
 * compares the host Resources class name against a fixed set of names and hands the AssetManager
 * to the matching nested factory. Each named-class factory tries its own constructor, then
 * DefaultResourcesFactory, then a plain Resources.
 */
package com.kwad.library.plugin.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import protect.runtime.strings.codec.util.StringDecoder;

public final class ResourceLoader {

    /**
     * Shared by every caller, keyed by resource path and guarded by lock. Entries are only added,
     * never removed, so one path maps to one Resources for the life of the process.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    private static final Object lock = new Object();

    @NonNull
    public static Resources loadResources(Context base, Resources currentResources, String resourcesPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The lookup and the create run under one lock, so two threads asking for the same path
        // cannot both build and store an instance. The second caller gets the object the first one
        // stored.
        synchronized (lock) {
            // A hit returns the cached object even when base or currentResources differ from the
            // call that created it.
            Resources cachedResources = resourcesCache.get(resourcesPath);
            if (cachedResources == null) {
                Resources newResources = createResources(base, currentResources, resourcesPath);
                if (newResources == null) {
                    // A null result becomes an unchecked exception ending with the path. Nothing
                    // is cached, so the next call for that path tries again.
                    throw new RuntimeException(ByteStrings.decode(new byte[]{}, 213) + resourcesPath);
                }
                cachedResources = newResources;
                resourcesCache.put(resourcesPath, newResources);
            }
            return cachedResources;
        }
    }

    // The result of the reflective call is ignored; always returns 0.
    private static int addAssetPathCompat(AssetManager assetManager, String sharedLibraryPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The method name depends on the API level, one for 24 and above and another below. If
        // that call throws anything, a third name is tried, and any exception from that retry
        // reaches the caller.
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ReflectUtils.invokeMethod(assetManager, ByteStrings.decode(new byte[]{}, 3), sharedLibraryPath);
            } else {
                ReflectUtils.invokeMethod(assetManager, StringDecoder.decode(new byte[]{}, 93), sharedLibraryPath);
            }
        } catch (Throwable throwable) {
            ReflectUtils.invokeMethod(assetManager, ByteStrings.decode(new byte[]{}, 63), sharedLibraryPath);
        }
        return 0;
    }

    /**
     * Compares the exact runtime class name, so a subclass of the named class does not match.
     */
    private static boolean isTypeOneResources(Resources resources) {
        return ByteStrings.decode(new byte[]{}, 85).equals(resources.getClass().getName());
    }

    private static boolean isTypeTwoResources(Resources resources) {
        return StringDecoder.decode(new byte[]{}, 159).equals(resources.getClass().getName());
    }

    private static boolean isTypeThreeResources(Resources resources) {
        return StringDecoder.decode(new byte[]{}, 57).equals(resources.getClass().getName());
    }

    private static boolean isUnknownResources(Resources resources) {
        // This test is inverted: it is true for every class name except one. In buildResources it
        // therefore catches all host classes the earlier checks missed, and only that one name
        // reaches the plain constructor.
        return !ByteStrings.decode(new byte[]{}, 98).equals(resources.getClass().getName());
    }

    private static Resources createResources(Context base, Resources currentResources, String resourcesPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty AssetManager. The resource path goes in first, then the host
        // package path.
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);

        ReflectUtils.invokeMethod(assetManager, StringDecoder.decode(new byte[]{}, 141), resourcesPath);
        // Without a base context the host package path is not added, and only an error is logged.
        if (base != null) {
            String resPath = base.getPackageResourcePath();
            ReflectUtils.callMethod(assetManager, ByteStrings.decode(new byte[]{}, 151), resPath);
        } else {
            PluginLog.e(StringDecoder.decode(new byte[]{}, 192), ByteStrings.decode(new byte[]{}, 105));
        }

        if (Build.VERSION.SDK_INT >= 21) {
            ApplicationInfo applicationInfo = base.getApplicationInfo();
            try {
                // Reads an ApplicationInfo field by reflection. Only a non-empty array is walked,
                // and only its String elements are added, via addResourcePath. Any failure is
                // printed and skipped so the sharedLibraryFiles step still runs.
                Object sharedLibraryPaths = ReflectUtils.getField(applicationInfo, ByteStrings.decode(new byte[]{}, 206));
                if (sharedLibraryPaths != null) {
                    if (sharedLibraryPaths.getClass().isArray()) {
                        Object[] sharedLibraries = (Object[]) sharedLibraryPaths;
                        if (sharedLibraries.length > 0) {
                            for (Object obj : sharedLibraries) {
                                if (obj instanceof String) {
                                    addResourcePath(assetManager, (String) obj);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            try {
                // Null entries are skipped, and only names ending in a fixed suffix are added, via
                // addAssetPathCompat. A throw stops the remaining entries but does not stop
                // building the Resources.
                String[] sharedLibraries = applicationInfo.sharedLibraryFiles;
                if (sharedLibraries != null && sharedLibraries.length > 0) {
                    for (String sharedLibrary : sharedLibraries) {
                        if (sharedLibrary != null) {
                            if (sharedLibrary.endsWith(StringDecoder.decode(new byte[]{}, 147))) {
                                addAssetPathCompat(assetManager, sharedLibrary);
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // Display metrics and configuration from currentResources are used only in the
        // plain-constructor branch of buildResources. The factories take them from the host's own
        // Resources instead.
        return buildResources(base, assetManager, currentResources.getDisplayMetrics(), currentResources.getConfiguration());
    }

    /**
     * Adds one path with a primary method name and retries with a second name on any Throwable. An
     * exception from the retry propagates to createResources, where it is caught and printed.
     */
    private static void addResourcePath(AssetManager assetManager, String sharedLibraryPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invokeMethod(assetManager, StringDecoder.decode(new byte[]{}, 253), sharedLibraryPath);
        } catch (Throwable throwable) {
            ReflectUtils.invokeMethod(assetManager, ByteStrings.decode(new byte[]{}, 109), sharedLibraryPath);
        }
    }

    // Picks a factory that matches the class of the host's Resources.
    private static Resources buildResources(Context base, AssetManager assetManager,
                                            DisplayMetrics metrics, Configuration config) {
        // The class is read from base.getResources(), not from currentResources. Checks run in a
        // fixed order and the first exact name match wins. For example, a class matching the
        // type-three name goes to SecondaryResourcesFactory before the inverted unknown test is
        // ever reached.
        Resources resources = base.getResources();
        if (isTypeZeroResources(resources)) {
            return QuaternaryResourcesFactory.create(resources, assetManager);
        } else if (isTypeFourResources(resources)) {
            return TertiaryResourcesFactory.create(resources, assetManager);
        } else if (isTypeThreeResources(resources)) {
            return SecondaryResourcesFactory.create(resources, assetManager);
        } else if (isTypeOneResources(resources)) {
            return ContextResourcesFactory.create(base, resources, assetManager);
        } else if (isTypeTwoResources(resources)) {
            return ExtendedResourcesFactory.create(resources, assetManager);
        } else if (isUnknownResources(resources)) {
            return DefaultResourcesFactory.create(resources, assetManager);
        }
        return new Resources(assetManager, metrics, config);
    }

    /**
     * Checked first in buildResources.
     */
    private static boolean isTypeZeroResources(Resources resources) {
        return ByteStrings.decode(new byte[]{}, 243).equals(resources.getClass().getName());
    }

    /**
     * Checked second in buildResources.
     */
    private static boolean isTypeFourResources(Resources resources) {
        return ByteStrings.decode(new byte[]{}, 67).equals(resources.getClass().getName());
    }

    /**
     * Builds an instance of the host Resources' own runtime class through its (AssetManager,
     * DisplayMetrics, Configuration) constructor. The other factories use it as their second
     * attempt.
     */
    public static final class DefaultResourcesFactory {

        private static Resources createByReflection(Resources base, AssetManager assetManager) {
            try {
                // Any Exception, including a missing constructor or the null check below, falls
                // back to a plain Resources with the host's metrics and configuration.
                Resources newResources = (Resources) ReflectUtils.newInstanceWithArgs(base.getClass(), assetManager, base.getDisplayMetrics(), base.getConfiguration());
                if (newResources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 107));
                }
                return newResources;
            } catch (Exception e) {
                return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
            }
        }

        public static Resources create(Resources base, AssetManager assetManager) {
            return createByReflection(base, assetManager);
        }
    }

    /**
     * Constructs a Resources class looked up by name with the same three arguments. On failure it
     * falls back to DefaultResourcesFactory and then to a plain Resources, printing each
     * exception.
     */
    public static final class ExtendedResourcesFactory {

        private static Resources createWithFallback(Resources base, AssetManager assetManager) {
            try {
                return createFromResourcesImpl(base, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(base, assetManager);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
                }
            }
        }

        private static Resources createFromResourcesImpl(Resources base, AssetManager assetManager) {
            // A null result is turned into an exception so createWithFallback handles it the same
            // way as a failed constructor.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 198), assetManager, base.getDisplayMetrics(), base.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(ByteStrings.decode(new byte[]{}, 138));
            }
            return newResources;
        }

        public static Resources create(Resources base, AssetManager assetManager) {
            return createWithFallback(base, assetManager);
        }
    }

    /**
     * Works like the other named-class factories, with two extra steps after construction. It
     * passes the context's package name to one method and copies one field from the host Resources
     * into the new object.
     */
    public static final class ContextResourcesFactory {

        private static Resources createWithContextFallback(Context context, Resources base, AssetManager assetManager) {
            try {
                return createWithPackageName(context, base, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(base, assetManager);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
                }
            }
        }

        private static Resources createWithPackageName(Context context, Resources base, AssetManager assetManager) {
            // The constructor must succeed. Only the two follow-up steps below are allowed to fail
            // without abandoning this instance.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(ByteStrings.decode(new byte[]{}, 166), assetManager, base.getDisplayMetrics(), base.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(ByteStrings.decode(new byte[]{}, 113));
            }
            try {
                // A failure here is logged and ignored, and the new instance is still returned.
                ReflectUtils.invokeMethod(newResources, ByteStrings.decode(new byte[]{}, 18), context.getPackageName());
            } catch (Exception e2) {
                PluginLog.e(StringDecoder.decode(new byte[]{}, 101), ByteStrings.decode(new byte[]{}, 149), e2);
            }
            try {
                // Reads a field from the host Resources and writes it into the new instance under
                // another field name. On failure the error is logged and the instance is returned
                // without that value.
                Object baseResources = ReflectUtils.readField(base, ByteStrings.decode(new byte[]{}, 82));
                ReflectUtils.writeField(newResources, StringDecoder.decode(new byte[]{}, 12), baseResources);
            } catch (Exception e3) {
                PluginLog.e(ByteStrings.decode(new byte[]{}, 134), ByteStrings.decode(new byte[]{}, 185), e3);
            }
            return newResources;
        }

        public static Resources create(Context context, Resources base, AssetManager assetManager) {
            return createWithContextFallback(context, base, assetManager);
        }
    }

    /**
     * Follows the same three-step fallback as ExtendedResourcesFactory and differs only in the
     * class name it instantiates.
     */
    public static final class SecondaryResourcesFactory {

        private static Resources createWithFallback(Resources base, AssetManager assetManager) {
            try {
                return createFromImpl(base, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(base, assetManager);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
                }
            }
        }

        private static Resources createFromImpl(Resources base, AssetManager assetManager) {
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 131), assetManager, base.getDisplayMetrics(), base.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(ByteStrings.decode(new byte[]{}, 136));
            }
            return newResources;
        }

        public static Resources create(Resources base, AssetManager assetManager) {
            return createWithFallback(base, assetManager);
        }
    }

    /**
     * Follows the same three-step fallback as ExtendedResourcesFactory, with its own class name.
     */
    public static final class TertiaryResourcesFactory {

        private static Resources createWithFallback(Resources base, AssetManager assetManager) {
            try {
                return createFromResourcesImpl(base, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(base, assetManager);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
                }
            }
        }

        private static Resources createFromResourcesImpl(Resources base, AssetManager assetManager) {
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(ByteStrings.decode(new byte[]{}, 189), assetManager, base.getDisplayMetrics(), base.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(ByteStrings.decode(new byte[]{}, 212));
            }
            return newResources;
        }

        public static Resources create(Resources base, AssetManager assetManager) {
            return createWithFallback(base, assetManager);
        }
    }

    /**
     * Follows the same fallback chain, but exceptions from both failed attempts are dropped
     * without being printed.
     */
    public static final class QuaternaryResourcesFactory {

        private static Resources createWithFallback(Resources base, AssetManager assetManager) {
            try {
                return createFromField(base, assetManager);
            } catch (Exception e) {
                try {
                    return DefaultResourcesFactory.create(base, assetManager);
                } catch (Exception ex) {
                    return new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
                }
            }
        }

        private static Resources createFromField(Resources base, AssetManager assetManager) {
            // A null instance becomes an exception so createWithFallback moves on to
            // DefaultResourcesFactory.
            Resources newResources = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 243), assetManager, base.getDisplayMetrics(), base.getConfiguration());
            if (newResources == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 28));
            }
            return newResources;
        }

        public static Resources create(Resources base, AssetManager assetManager) {
            return createWithFallback(base, assetManager);
        }
    }
}

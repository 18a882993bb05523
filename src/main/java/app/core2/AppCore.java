/*
 * Static entry points of the core. init hands the Application to AdInitListener, then registers a
 * module under a decoded name with ModuleRegistry. getContext reads the application back from
 * AdInitListener, getCache turns a key into a UriRequest, and getProvider wraps a class in a fresh
 * ProviderWrapper.
 */
package app.core2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.activityresult.UriRequest;
import app.core2.module.ModuleRegistry;
import app.core2.util.AdInitListener;
import codec.StringDecoder;
import provider.ProviderWrapper;

public class AppCore {

    public static Application getContext() {
        return AdInitListener.getApplication();
    }

    public static @NonNull UriRequest getCache(String key) {
        return UriRequest.fromString(key);
    }

    public static void init(Application context) {
        AdInitListener.init(context);
        ModuleRegistry.register(StringDecoder.decode(new byte[]{}, 27), true);
    }

    public static @NonNull <T> ProviderWrapper<T> getProvider(Class<T> clazz) {
        return ProviderWrapper.forClass(clazz);
    }
}

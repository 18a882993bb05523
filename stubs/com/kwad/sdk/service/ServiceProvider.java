// Stand-in for the bundled ad SDK's service locator: default services, the application context, caught-error log.
package com.kwad.sdk.service;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.service.api.FileCacheService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put(ConfigService.class, new ConfigService.Default());
        SERVICES.put(ContextService.class, new ContextService.Default());
        SERVICES.put(FileCacheService.class, new FileCacheService());
        SERVICES.put(ExceptionCollector.class, (ExceptionCollector) ServiceProvider::reportSdkCaughtException);
    }

    /** Registers the implementation of a service, as the SDK's init (or its host) does. */
    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    /** The host application, as the SDK's init would have stored it. */
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static void reportSdkCaughtException(Throwable t) {
        Log.w("ServiceProvider", "sdk caught exception", t);
    }
}

/*
 * Builds a static map once, when the class loads. The map sends the AppLifecycleModule interface
 * to a SparseArray that holds one LifecycleModuleImpl under key 0. getMap returns that same map on
 * every call, so a change any caller makes is seen by all callers.
 */
package app.device.info;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.AppLifecycleModule;

/**
 * Registers the payment module's service implementation for its service interface.
 */
public final class PayServiceMap implements AdOpenCallback {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap<>();

        SparseArray<Object> serviceArray = new SparseArray<>();
        serviceArray.put(0, new LifecycleModuleImpl());
        serviceMap.put(AppLifecycleModule.class, serviceArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }
}

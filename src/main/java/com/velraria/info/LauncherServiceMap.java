/*
 * Supplies a registry that maps the ActivityModule interface to one PluginService at index 0. It
 * is built once when the class loads, and every getMap call returns that same mutable map.
 */
package com.velraria.info;

import android.util.SparseArray;

import java.util.HashMap;

import agent.manager.PluginService;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.ActivityModule;

/**
 * Registers the service implementation for each service interface.
 */
public final class LauncherServiceMap implements AdOpenCallback {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap<>();

        SparseArray<Object> serviceArray = new SparseArray<>();
        serviceArray.put(0, new PluginService());
        serviceMap.put(ActivityModule.class, serviceArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }

}

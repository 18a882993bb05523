/*
 * Supplies a registry that maps the Navigator interface to one BridgeServiceImpl at index 0. It is
 * built once when the class loads, and every getMap call returns that same mutable map.
 */
package com.talvonix.widget;

import android.util.SparseArray;

import java.util.HashMap;

import app.ui.bridge.BridgeServiceImpl;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.Navigator;

/**
 * Registers the service implementation for each service interface.
 */
public final class WidgetServiceMap implements AdOpenCallback {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap<>();

        SparseArray<Object> serviceArray = new SparseArray<>();
        serviceArray.put(0, new BridgeServiceImpl());
        serviceMap.put(Navigator.class, serviceArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }

}

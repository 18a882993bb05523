/*
 * Supplies a registry that maps the AnalyticsListener interface to one AnalyticsServiceImpl at
 * index 0. It is built once when the class loads, and every getMap call returns that same mutable
 * map.
 */
package com.talvonix.zzz;

import android.util.SparseArray;

import java.util.HashMap;

import analytics.events.AnalyticsServiceImpl;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.AnalyticsListener;

/**
 * Registers the service implementation for each service interface.
 */
public final class SdkServiceMap implements AdOpenCallback {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap<>();

        SparseArray<Object> serviceArray = new SparseArray<>();
        serviceArray.put(0, new AnalyticsServiceImpl());
        serviceMap.put(AnalyticsListener.class, serviceArray);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }

}

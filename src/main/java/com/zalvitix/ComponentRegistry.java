/*
 * Holds one static registry, built once at class load, that maps the LifecycleCallbacks class to a
 * SparseArray holding a LifecycleServiceImpl at index 0. getMap returns that same map object.
 */
package com.zalvitix;

import android.util.SparseArray;

import java.util.HashMap;

import app.analytics.LifecycleServiceImpl;
import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.LifecycleCallbacks;

public final class ComponentRegistry implements AdOpenCallback {

    private static final HashMap<Class, SparseArray<Object>> handlers = new HashMap<>();

    static {
        SparseArray<Object> entries = new SparseArray<>();
        entries.put(0, new LifecycleServiceImpl());
        handlers.put(LifecycleCallbacks.class, entries);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return handlers;
    }
}

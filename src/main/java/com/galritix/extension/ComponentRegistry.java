package com.galritix.extension;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.ResultListener;
import app.solar.service.SolarAttributionServiceImpl;

import java.util.HashMap;

/**
 * component registry.
 */
public final class ComponentRegistry implements AdOpenCallback {

    @SuppressLint("UseSparseArrays")
    private static final HashMap<Class, SparseArray<Object>> registry = new HashMap<>();

    static {
        SparseArray<Object> api;
        api = new SparseArray<>();
        api.put(0, new SolarAttributionServiceImpl());
        registry.put(ResultListener.class, api);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return registry;
    }
}

/*
 * Supplies a static registry mapping an interface class to a SparseArray of implementations keyed
 * by int. It is filled once when the class loads, with one AdServiceImpl at key 0 under AdService,
 * and getMap returns that same shared map rather than a copy.
 */
package com.ad.kuaishou;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.service.common.registry.AdOpenCallback;
import app.download.listener.AdService;
import app.ad.service.AdServiceImpl;

public final class ComponentMap implements AdOpenCallback {
    // Implementations registered per interface class
    private static final HashMap<Class, SparseArray<Object>> entries = new HashMap<>();

    static {
        final SparseArray<Object> array = new SparseArray<>();
        array.put(0, new AdServiceImpl());
        entries.put(AdService.class, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return entries;
    }
}

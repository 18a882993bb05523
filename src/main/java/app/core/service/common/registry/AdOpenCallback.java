package app.core.service.common.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A service map: for each service interface, the implementations registered for it by index. */
public interface AdOpenCallback {
    HashMap<Class, SparseArray<Object>> getMap();
}

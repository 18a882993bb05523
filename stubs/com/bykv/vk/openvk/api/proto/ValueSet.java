// Stand-in for the Pangle ad SDK's value set (not served by any registry): values under int keys, as the SDK's
// bridges pass them; only the members the app's glue calls.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** The values by key. */
    SparseArray<Object> sparseArray();

    /** The value under {@code key} when it is of {@code type}, else null. */
    default <T> T objectValue(int key, Class<T> type) {
        Object value = sparseArray().get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    default int intValue(int key) {
        Integer value = objectValue(key, Integer.class);
        return value != null ? value : 0;
    }

    default String stringValue(int key) {
        return objectValue(key, String.class);
    }

    /** A value read when the SDK asks for it. */
    interface ValueGetter {
        Object get();
    }
}

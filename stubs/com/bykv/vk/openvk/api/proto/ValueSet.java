// Stand-in for the Pangle ad SDK's value set (not served by any registry): values under int keys, as the SDK's
// bridges pass them; only the members the app's glue calls.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** The values by key. */
    SparseArray<Object> sparseArray();

    /** A value read when the SDK asks for it. */
    interface ValueGetter {
        Object get();
    }
}

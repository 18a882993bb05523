/*
 * Collects values under int keys and turns them into ValueSet snapshots for the ad SDK's bridges.
 * Builders come only from create or from. Every put returns the builder for chaining and replaces
 * any earlier value under its key. build hands out a clone, so puts made after a build never reach
 * a set already built.
 */
package vendor.proto.value.set.builder.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Builds the value set the ad SDK's bridges take: values under int keys. */
public final class AdHelper {
    private final SparseArray<Object> values = new SparseArray<>();

    private AdHelper() {
    }

    public static AdHelper create() {
        return new AdHelper();
    }

    /** A builder holding the values of {@code values}. */
    public static AdHelper from(SparseArray<Object> values) {
        AdHelper builder = new AdHelper();
        // Copies entry by entry, so later puts on the builder leave the source array untouched; an
        // empty source gives an empty builder.
        for (int i = 0; i < values.size(); i++) {
            builder.values.put(values.keyAt(i), values.valueAt(i));
        }
        return builder;
    }

    public AdHelper putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public AdHelper putString(int key, String value) {
        return putObject(key, value);
    }

    public AdHelper putInt(int key, int value) {
        return putObject(key, value);
    }

    public AdHelper putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public ValueSet build() {
        SparseArray<Object> copy = values.clone();
        return () -> copy;
    }
}

/*
 * Keeps navigation arguments in a Bundle and arbitrary objects in a separate map. Setters return
 * self, so a subclass that passes itself as T keeps its own type through chained calls.
 */
package app.activityresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Extras builder
 */

@SuppressWarnings("unchecked")
public class BundleBuilder<T> {

    public Bundle args = new Bundle();
    public Map<String, Object> extras = new ArrayMap<>();
    public boolean cancelable;
    public boolean dispatching;

    /**
     * Set to this, cast to T, in the constructor. The cast is unchecked, so T must be the
     * subclass's own type, or using the returned value may throw ClassCastException.
     */
    public final T self;

    public BundleBuilder() {
        self = (T)this;
    }

    public @NonNull Bundle getArguments() {
        return args;
    }

    public <M extends Parcelable> M getParcelable(String key) {
        return args.getParcelable(key);
    }

    public int[] getIntArray(String key) {
        return args.getIntArray(key);
    }

    public int getInt(String key) {
        // Gives 0 when the key is absent, as Bundle.getInt does.
        return args.getInt(key);
    }

    public T putString(String key, String value) {
        args.putString(key, value);
        return self;
    }

    public @NonNull Map<String, Object> getExtras() {
        return extras;
    }

    public T put(String key, Object value) {
        extras.put(key, value);
        return self;
    }

    public String getString(String key) {
        return args.getString(key);
    }
}

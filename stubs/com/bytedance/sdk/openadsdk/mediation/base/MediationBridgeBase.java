// Stand-in for the Pangle mediation SDK's bridge base (not served by any registry): a function the SDK applies to
// a sparse array holding the call's type (-99999987) and return class (-99999985) beside its values.
package com.bytedance.sdk.openadsdk.mediation.base;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class MediationBridgeBase implements Function<SparseArray<Object>, Object> {

    public abstract <T> T applyFunction(int type, SparseArray<Object> sparseArray, Class<T> returnType);

    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        Integer type = objectValue(sparseArray.get(-99999987), Integer.class, 0);
        return applyFunction(type, sparseArray, objectValue(sparseArray.get(-99999985), Class.class, Object.class));
    }

    /** {@code value} as {@code type}, or {@code fallback} when it is not one. */
    protected <T> T objectValue(Object value, Class<T> type, T fallback) {
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
}

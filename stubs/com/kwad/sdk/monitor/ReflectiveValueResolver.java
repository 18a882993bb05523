// Stand-in for the bundled ad SDK's reflective value reader used by its monitor: a key names a class and one of its static fields.
package com.kwad.sdk.monitor;

import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectiveValueResolver {
    private static final ReflectiveValueResolver INSTANCE = new ReflectiveValueResolver();

    public static ReflectiveValueResolver getInstance() {
        return INSTANCE;
    }

    /** The value of the static field that "class.field" names, as text; "" when there is none. */
    public String resolveValue(String key) {
        int dot = key == null ? -1 : key.lastIndexOf('.');
        if (dot <= 0) {
            return "";
        }
        Object value = ReflectUtils.getField(key.substring(0, dot), key.substring(dot + 1));
        return value == null ? "" : String.valueOf(value);
    }
}

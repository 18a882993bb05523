package app.store;

import com.app.sdk.RemoteConfig;

/** Looks up the string settings the SDK plug-ins are configured by, from the server-sent settings. */
public final class StringStore {

    private static final StringStore SHARED = new StringStore();

    private StringStore() {
    }

    public static StringStore shared() {
        return SHARED;
    }

    /** The value under {@code key}, null when none was sent. */
    public String lookupValue(String key) {
        return RemoteConfig.getValue(key);
    }
}

/*
 * Holds one string that is decoded once, when the class is loaded. The same string is available
 * through the static field or through getValue on the shared instance.
 */
package app.binding.feature.core.config.provider;

import com.chi.lp.StringDecoder;

import app.support.text.codec.impl.TextDecoder;

/**
 * 持有一个解码后的常量
 */
public final class BuildInfo {

    public static final BuildInfo instance = new BuildInfo();
    public static final String value;

    static {
        StringDecoder.decode(new byte[]{}, 8);
        value = TextDecoder.decode(new byte[]{}, 186);
        StringDecoder.decode(new byte[]{}, 108);
    }

    /**
     * Reads the static field at call time, so it returns the decoded value once class loading
     * finishes.
     */
    public final String getValue() {
        return value;
    }
}

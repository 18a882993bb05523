package com.qq.e.base.v;

import com.chi.lp.TextDecoder;

import runtime.strings.codec.text.core.StringDecoder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, 139);
    public static final String BUILD_TYPE = TextDecoder.decode(new byte[]{}, 108);
}

// Stand-in for the ByteDance content SDK's internal state holder (obfuscated name kept, as the app reads it): the
// settings file the SDK started with (d), empty until a start succeeds.
package com.bytedance.sdk.dp.proguard.k;

public final class f {
    public static final f a = new f();

    public volatile String d = "";

    private f() {
    }
}

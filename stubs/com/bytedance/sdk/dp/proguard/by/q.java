// Stand-in for the ByteDance content SDK's internal settings reader (obfuscated name kept, as the app calls it):
// the settings text as it is handed in, trimmed.
package com.bytedance.sdk.dp.proguard.by;

public final class q {
    private q() {
    }

    public static String a(String raw) {
        return raw == null ? null : raw.trim();
    }
}

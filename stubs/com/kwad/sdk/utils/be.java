// Stand-in for the bundled ad SDK's storage paths: the folder, under the app's files, where the SDK keeps its data.
package com.kwad.sdk.utils;

import android.content.Context;

public final class be {
    private be() {
    }

    public static String da(Context context) {
        return FileUtils.resolvePath(context, "ksadsdk");
    }
}

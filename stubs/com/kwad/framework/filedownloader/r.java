// Stand-in for the bundled file downloader's entry point: ac(context) sets it up, ba(url) makes a download task.
package com.kwad.framework.filedownloader;

import android.content.Context;

public final class r {
    private static Context context;

    public static void ac(Context ctx) {
        context = ctx;
    }

    /** Readies the downloader; the plain one needs nothing more than ac(context). */
    public static void wV() {
    }

    public static a_2 ba(String url) {
        return new a_2(url);
    }
}

// Stand-in for the bundled ad SDK's APK installer: it opens the system installer on a downloaded APK file and
// tells its callback whether that could be started.
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

public final class as {
    private as() {
    }

    public interface a {
        void d(Throwable th);

        void pg();
    }

    public static void a(String apkPath, a callback) {
        try {
            Context context = ServiceProvider.getContext();
            File apk = new File(apkPath);
            if (!apk.isFile()) {
                throw new java.io.FileNotFoundException(apkPath);
            }
            PendingIntentUtils.getInstallApkIntent(context, apk, 0, true).send();
            callback.pg();
        } catch (Throwable th) {
            callback.d(th);
        }
    }
}

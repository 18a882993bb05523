// Stand-in for the bundled ad SDK's file cache service (app icons and other remote files): files are kept
// under the app's cache folder by the hash of their URL; download fetches one with HttpClientHelper.
package com.kwad.sdk.service.api;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileCacheService {
    public File getCachedFile(String url) {
        Context context = ServiceProvider.getAppContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "ksad_files"), Integer.toHexString(url.hashCode()));
    }

    public boolean download(boolean overwrite, String url, String tag, String extra) {
        File file = getCachedFile(url);
        if (file == null || (file.exists() && !overwrite)) {
            return file != null;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return HttpClientHelper.downloadUrlToStream(url, out, -1L, false, null);
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }
}

// Stand-in for the bundled ad SDK's disk cache of downloaded files: a file is kept under the app's cache folder,
// named by the MD5 of its URL, and downloaded whole through the SDK's HTTP downloader.
package com.kwad.sdk.core.diskcache.helper;

import android.content.Context;

import com.kwad.sdk.core.network.http.HttpProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DiskCacheHelper {
    private static final DiskCacheHelper INSTANCE = new DiskCacheHelper();

    public static DiskCacheHelper getInstance() {
        return INSTANCE;
    }

    /** The file that holds (or will hold) the URL's content; null without an app context. */
    public File getCacheFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return null;
        }
        return cacheFile(new File(context.getCacheDir(), "ksad_disk_cache"), url);
    }

    public boolean download(String url, HttpProxyDownloader.ResultHolder resultHolder) {
        File file = getCacheFile(url);
        if (file == null) {
            resultHolder.msg = "no cache folder";
            return false;
        }
        return downloadTo(url, file, -1, resultHolder, null);
    }

    public static File cacheFile(File dir, String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Downloads the URL (its first sizeLimit bytes when sizeLimit > 0) into file; a failed download leaves no file. */
    public static boolean downloadTo(String url, File file, long sizeLimit, HttpProxyDownloader.ResultHolder resultHolder,
                                     com.kwad.sdk.export.proxy.AdHttpResponseListener listener) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            resultHolder.msg = "cannot create " + dir;
            return false;
        }
        boolean ok;
        try (OutputStream out = new FileOutputStream(file)) {
            ok = HttpProxyDownloader.downloadToStream(url, out, resultHolder, sizeLimit, false, listener);
        } catch (IOException e) {
            resultHolder.msg = e.getMessage();
            ok = false;
        }
        if (!ok) {
            file.delete();
        }
        return ok;
    }
}

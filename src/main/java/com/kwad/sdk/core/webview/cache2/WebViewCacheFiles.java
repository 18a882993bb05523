/*
 * Builds paths inside a cache directory under the app's files directory and extracts zip packages
 * into it. Every path helper starts from getWebViewDir, which creates that directory on each call
 * if it is missing. The two URL helpers parse with Uri and return an empty string instead of
 * throwing when parsing fails. unzip streams each entry to disk and stops at the first entry whose
 * canonical path falls outside the destination.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

public final class WebViewCacheFiles {

    public static String getFilePath(Context context, String str) {
        String webViewDir = getWebViewDir(context);
        if (TextUtils.isEmpty(webViewDir)) {
            return null;
        }
        return webViewDir + File.separator + str;
    }

    public static String getSuffixedFilePath(Context context, String str) {
        String webViewDir = getWebViewDir(context);
        if (TextUtils.isEmpty(webViewDir)) {
            return null;
        }
        return webViewDir + File.separator + str + StringDecoder.decode(new byte[]{}, 99);
    }

    public static String getDirPath(Context context, String str) {
        String webViewDir = getWebViewDir(context);
        if (TextUtils.isEmpty(webViewDir)) {
            return null;
        }
        return webViewDir + File.separator + str;
    }

    public static String getNestedFilePath(Context context, String str) {
        String webViewDir = getWebViewDir(context);
        if (TextUtils.isEmpty(webViewDir)) {
            return null;
        }
        String separator = File.separator;
        // Points at a fixed file name inside the subdirectory named by str.
        return webViewDir + separator + str + separator + StringDecoder.decode(new byte[]{}, 230);
    }

    private static File getFilesRootDir(Context context) {
        File filesDir = context.getFilesDir();
        // getFilesDir can return null, so a fallback path is built from the package name.
        if (filesDir == null) {
            filesDir = new File(StringDecoder.decode(new byte[]{}, 165) + context.getPackageName() + ByteStrings.decode(new byte[]{}, 97));
        }
        return filesDir;
    }

    private static String getWebViewDir(Context context) {
        String str = getFilesRootDir(context) + File.separator + StringDecoder.decode(new byte[]{}, 186);
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return str;
    }

    public static File getOrCreateCacheFile(Context context) throws IOException {
        String webViewDir = getWebViewDir(context);
        if (TextUtils.isEmpty(webViewDir)) {
            return null;
        }
        ensureDir(webViewDir);
        // The file is created empty on first use and returned as is afterwards. An IOException
        // from createNewFile propagates to the caller.
        File file = new File(webViewDir, ByteStrings.decode(new byte[]{}, 147));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }



    public static String getQueryParam(String str) {
        String str2 = "";
        try {
            // Returns null when the URL lacks the parameter, but an empty string when parsing
            // throws.
            return Uri.parse(str).getQueryParameter(StringDecoder.decode(new byte[]{}, 14));
        } catch (Throwable unused) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 223) + str);
            return str2;
        }
    }

    public static String getFileNameFromUrl(String str) {
        String str2 = "";
        try {
            List<String> pathSegments = Uri.parse(str).getPathSegments();
            String str3 = null;
            // Takes the last path segment. A URL with no path segments falls through to an empty
            // result.
            if (pathSegments != null && pathSegments.size() > 0) {
                str3 = pathSegments.get(pathSegments.size() - 1);
            }
            if (!TextUtils.isEmpty(str3) && str3.contains(StringDecoder.decode(new byte[]{}, 118))) {
                // Keeps the segment up to the marker. Any exception, including one from substring,
                // is caught below and yields an empty string.
                return str3.substring(0, str3.indexOf(ByteStrings.decode(new byte[]{}, 212)));
            }
        } catch (Throwable unused) {
            Logger2.e(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 6) + str);
        }
        return str2;
    }

    private static boolean ensureDir(String str) {
        File file = new File(str);
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }

    public static void unzip(Context context, String str, String str2) throws IOException {
        // The canonical form resolves "." and ".." segments and links, so the containment check
        // below compares real locations.
        String destPath = new File(str2).getCanonicalPath();
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(str));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                break;
            }
            String name = nextEntry.getName();
            String webViewDir = getWebViewDir(context);
            // stop at entries whose resolved path leaves the destination directory
            String entryPath = new File(str2 + File.separator + name).getCanonicalPath();
            // The separator is appended before the prefix test, so a sibling such as dest2 does
            // not count as inside dest. The break ends the whole extraction, so entries after an
            // escaping one are never written.
            if (!entryPath.equals(destPath) && !entryPath.startsWith(destPath.endsWith(File.separator) ? destPath : destPath + File.separator)) {
                break;
            } else if (nextEntry.isDirectory()) {
                // Names containing the marker are skipped. Otherwise the name's last character is
                // cut off before mkdirs, on the assumption that directory names end in one
                // separator.
                if (!name.contains(ByteStrings.decode(new byte[]{}, 141))) {
                    new File(str2 + File.separator + name.substring(0, name.length() - 1)).mkdirs();
                }
            } else {
                File file = new File(str2 + File.separator + name);
                if (!file.exists()) {
                    // Parent directories are created first, because a zip may list a file before
                    // its directory entry.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // An existing file is overwritten from the start. The entry is then copied in
                // 1024-byte chunks until read returns -1 at the entry's end.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = zipInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                    fileOutputStream.flush();
                }
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }
}

// Stand-in for the ad SDK's file MD5 helper under its other name; hands on to FileDigest.
package com.kwad.sdk.utils;

import java.io.File;

public final class FileMd5Utils {
    public static String getFileMd5(String path) {
        return path == null ? null : FileDigest.md5(new File(path));
    }
}

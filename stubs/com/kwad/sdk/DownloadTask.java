// Stand-in for the ad SDK's APK download task; only its request type is handed on here.
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    /** What to download, passed to the download service in its start intent. */
    public static class DownloadRequest implements Serializable {
        public String url;
        public String destinationPath;
    }
}

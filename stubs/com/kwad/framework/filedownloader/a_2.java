// Stand-in for the bundled file downloader's task: downloads its URL to its path through HttpClientHelper off the
// main thread and tells its listener. Status vW(): 0 new, 1 running, -3 completed, -1 failed.
package com.kwad.framework.filedownloader;

import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.core.threads.GlobalThreadPools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Each start() hands the download to a GlobalThreadPools thread and calls the listener on that
 * thread, whereas the downloader's own tasks by default deliver their callbacks on the main
 * thread.
 */
public class a_2 {
    private final String url;
    private Object tag;
    private String path;
    private boolean forceReDownload;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int vW() {
        return status;
    }

    public void start() {
        status = 1;
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                if (!forceReDownload && file.exists()) {
                    status = -3;
                    listener.c(a_2.this);
                    return;
                }
                try {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        HttpClientHelper.downloadUrlToStream(url, out, -1, false, null);
                    }
                    status = -3;
                    listener.c(a_2.this);
                } catch (Throwable t) {
                    status = -1;
                    file.delete();
                    listener.a(a_2.this, t);
                }
            }
        });
    }
}

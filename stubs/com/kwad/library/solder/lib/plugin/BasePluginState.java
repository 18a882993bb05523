// Stand-in for the bundled ad SDK's state of a plug-in request: its step (1 downloading, 4 downloaded), its tries,
// and the download settings it runs under.
package com.kwad.library.solder.lib.plugin;

public class BasePluginState {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 4;

    private final UpdateManager updateManager = new UpdateManager();
    private int state;
    private int retryCount;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public UpdateManager getUpdateManager() {
        return updateManager;
    }

    /** The updater of the plug-in, with its download settings. */
    public static class UpdateManager {
        private final DownloadConfig downloadConfig = new DownloadConfig();

        public DownloadConfig getDownloadConfig() {
            return downloadConfig;
        }
    }

    /** How downloads run: one download thread. */
    public static class DownloadConfig {
        public int getThreadPoolCoreSize() {
            return 1;
        }
    }
}

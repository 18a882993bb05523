// Stand-in for the ad SDK's APK download task: its request type, and the state the download engine keeps
// for one download (id, target file, bytes so far and in all, pause / completion, tag, notification state).
package com.kwad.sdk;

import java.io.Serializable;

public class DownloadTask {
    /** What to download, passed to the download service in its start intent. */
    public static class DownloadRequest implements Serializable {
        public String url;
        public String destinationPath;
    }

    public boolean downloadEnablePause;
    private final int id;
    private final String targetFilePath;
    private Object tag;
    private long soFarBytes;
    private long totalBytes;
    private boolean paused;
    private boolean completed;
    private boolean notificationRemoved;

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public Object getTag() {
        return tag;
    }

    public long getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public long getSmallFileTotalBytes() {
        return totalBytes;
    }

    /** The engine's progress update. */
    public void setProgress(long soFarBytes, long totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.completed = totalBytes > 0 && soFarBytes >= totalBytes;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isNotificationRemoved() {
        return notificationRemoved;
    }

    public void setNotificationRemoved(boolean notificationRemoved) {
        this.notificationRemoved = notificationRemoved;
    }
}

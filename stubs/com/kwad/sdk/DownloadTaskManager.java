// Stand-in for the bundled ad SDK's download task registry: the tasks the download engine runs, by id.
package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getAppContext();
    }

    public void addTask(DownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }
}

/*
 * Queues file downloads as WorkManager jobs and routes their progress events back to per-task
 * listeners. addTask records the request's resume and clean flags by URL and fills in a missing
 * tag. enqueueTask then picks a target file, derives a numeric id from the URL hash, stores the
 * request under that id and enqueues a DownloadWorker whose input data carries the request
 * settings. AdError2 events posted on the EventBus reach onEvent on the main thread and go to the
 * listener stored for their task id. removeTask finds the id again by URL, cancels its work and
 * clears it from all four maps.
 */
package app.download.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.util.HashMap;

import lib.event.bus.EventBus;
import lib.event.bus.Subscribe;
import lib.event.bus.ThreadMode;

import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.notification.NotificationHelper;
import app.common.text.codec.TextCodec;

/**
 * 下载管理单例类(使用单例模式,需要初始化后才能使用,初始化方法见{@link #getInstance(Context)})
 * <p>{@link #addTask(DownloadRequest)}      添加任务,返回任务id，可用于监听指定任务的状态
 * <p>{@link #removeTask(String)}            根据url移除任务
 * <p>{@link #addListener(long, TaskListener)}      根据taskId添加下载状态监听
 */
public class AdHelper {

    /**
     * requests and listeners are keyed by task id, while resumeFlags and cleanFlags are keyed by
     * URL, so removeTask has to turn a URL into an id by scanning requests.
     */
    private HashMap<Long, DownloadRequest> requests;
    private HashMap<String, Boolean> resumeFlags;
    private HashMap<String, Boolean> cleanFlags;
    private HashMap<Long, TaskListener> listeners;
    private Context context;
    private static AdHelper instance;

    /**
     * Registers the singleton with the EventBus so that onEvent starts receiving events; nothing
     * in this class unregisters it.
     */
    private AdHelper(Context context) {
        this.context = context;
        requests = new HashMap<>();
        resumeFlags = new HashMap<>();
        cleanFlags = new HashMap<>();
        listeners = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    /**
     * The context passed on the first call is kept for the life of the instance, and later calls
     * ignore their argument.
     */
    public static AdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdHelper(context);
        }
        return instance;
    }

    /**
     * Uses the external cache directory when the platform returns one, otherwise the internal
     * cache directory, and appends a fixed suffix to it.
     */
    private String buildCachePath(@NonNull Context context) {
        File file = context.getExternalCacheDir();
        return new StringBuilder()
                .append(file != null ? file.getPath() : context.getCacheDir().getPath())
                .append(StringDecoder.decode(new byte[]{}, 203))
                .toString();
    }

    /**
     * Cancels all work tagged with the id and drops its listener, but leaves the stored request
     * and the URL flags in place; enqueueTask calls it before reusing an id.
     */
    private void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }
    }

    /**
     * 根据url移除任务
     *
     * @param url 需要移除的任务的url
     */
    public void removeTask(String url) {
        try {
            // If no stored request has this URL, taskId stays 0, so the cancel and the removals
            // below act on id 0.
            long taskId = 0;
            if (requests != null) {
                for (Long id : requests.keySet()) {
                    String s_url = DownloadRequest.getUrl(requests.get(id));
                    if (!TextUtils.isEmpty(s_url) && url.equals(s_url)) {
                        taskId = id;
                        break;
                    }
                }
            }
            // The notification keyed by this URL is cancelled only when the request was added with
            // cleanAfter set.
            if (cleanFlags != null && cleanFlags.containsKey(url) && cleanFlags.get(url)) {
                NotificationHelper.getInstance(context).cancelByKey(url);
            }
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));

            if (listeners != null && listeners.containsKey(taskId)) {
                listeners.remove(Long.valueOf(taskId));
            }
            if (requests != null && requests.containsKey(taskId)) {
                requests.remove(Long.valueOf(taskId));
            }
            if (resumeFlags != null && resumeFlags.containsKey(url)) {
                resumeFlags.remove(url);
            }
            if (cleanFlags != null && cleanFlags.containsKey(url)) {
                cleanFlags.remove(url);
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Builds the target file and id for a request, replaces any earlier request that has the same
     * id, and returns that id to addTask.
     */
    private long enqueueTask(DownloadRequest d) {
        String tag = DownloadRequest.getTag(d);
        String dir = DownloadRequest.getDirectory(d);
        final String url = DownloadRequest.getUrl(d);
        String name = "";
        // The file name is the URL text after the last separator and stays empty when the URL
        // lacks the marker checked here; matching text is then stripped from the name.
        if (url.indexOf(TextCodec.decode(new byte[]{}, 253)) != -1) {
            name = url.substring(url.lastIndexOf(TextCodec.decode(new byte[]{}, 239)) + 1);
        }
        String w = StringDecoder.decode(new byte[]{}, 121);
        if (name.contains(w)) {
            name = name.replaceAll(StringDecoder.decode(new byte[]{}, 138), "");
        }
        // This path is only logged; the file the worker is given is built below.
        String path = TextCodec.decode(new byte[]{}, 163) + name;
        Logger2.log(StringDecoder.decode(new byte[]{}, 145), path);
        File file;
        // An empty or null directory falls back to buildCachePath. Missing parent folders are
        // created before the path is handed to the worker.
        if (!TextUtils.isEmpty(dir)) {
            file = new File(dir, name);
        } else {
            file = new File(buildCachePath(context), name);
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The id keeps only the low 32 bits of the URL hash, sign-extended into a long: low bits
        // 0x00000005 give 5, and 0xFFFFFFFF give -1.
        long id = (int) (NotificationHelper.getInstance(context).hash(url.getBytes()) & 0xffffffff);
        // Adding a URL again cancels its earlier work and drops its listener, so a listener has to
        // be added after addTask returns.
        if (requests.containsKey(id)) {
            cancelTask(id);
        }
        requests.put(id, d);
        // Packs every request setting, plus the chosen file path and the id, into the worker's
        // input data.
        Data inputData = new Data.Builder().putString(StringDecoder.decode(new byte[]{}, 166), url)
                .putString(TextCodec.decode(new byte[]{}, 68), file.getPath())
                .putLong(StringDecoder.decode(new byte[]{}, 39), id)
                .putBoolean(StringDecoder.decode(new byte[]{}, 48), DownloadRequest.isCleanAfter(d))
                .putInt(StringDecoder.decode(new byte[]{}, 21), DownloadRequest.getThreadCount(d))
                .putInt(StringDecoder.decode(new byte[]{}, 207), DownloadRequest.getLevel(d))
                .putBoolean(StringDecoder.decode(new byte[]{}, 156), DownloadRequest.isResumable(d))
                .putString(StringDecoder.decode(new byte[]{}, 213), tag)
                .putString(TextCodec.decode(new byte[]{}, 135), DownloadRequest.getExtra(d))
                .build();
        // Tagging with the id lets cancelTask and removeTask cancel by tag. The unique work name
        // is also the id, and with KEEP an unfinished job under that name keeps running while the
        // new request is dropped.
        OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag(String.valueOf(id))
                .setInputData(inputData)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniqueWork(String.valueOf(id), ExistingWorkPolicy.KEEP, downloadRequest);
        FileUtils.record(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 169),
                String.valueOf(id));
        return id;
    }

    /**
     * 添加任务
     *
     * @param d 任务请求
     * @return 返回任务id，可用于监听指定任务的状态
     */
    public long addTask(DownloadRequest d) {
        // A null request returns 0 without enqueueing anything.
        long taskId = 0;
        if (d != null) {
            final String url = DownloadRequest.getUrl(d);
            // The flags are keyed by URL, so adding the same URL again overwrites them with the
            // newer request's values.
            resumeFlags.put(url, DownloadRequest.isResumable(d));
            cleanFlags.put(url, DownloadRequest.isCleanAfter(d));
            // An empty or null tag is replaced by the current time in milliseconds, as a string,
            // before the request is enqueued, so the worker always gets a tag.
            if (TextUtils.isEmpty(DownloadRequest.getTag(d))) {
                d.setTag(String.valueOf(System.currentTimeMillis()));
            }
            taskId = enqueueTask(d);
        }
        return taskId;
    }

    /**
     * 根据taskId添加下载状态监听
     *
     * @param taskId   需要监听的taskId
     * @param listener 下载状态监听
     */
    public void addListener(long taskId, TaskListener listener) {
        // Holds one listener per id: a later call for the same id replaces the earlier listener,
        // and cancelTask or removeTask removes it.
        listeners.put(taskId, listener);
    }

    /**
     * EventBus delivers these events on the main thread, and any event whose task id has no
     * listener is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdError2 event) {
        if (event != null) {
            TaskListener listener = listeners.get(event.getTaskId());
            if (listener != null) {
                listener.onTaskEvent(event);
            }
        }
    }

    public interface TaskListener {
        void onTaskEvent(AdError2 event);
    }

    /**
     * Builder-style settings for one download; its getters are static and read the fields of the
     * instance passed in. Defaults are an empty directory (meaning the cache), one thread, level
     * 1, empty extra, both flags false, and a null tag until addTask fills it in.
     */
    public static class DownloadRequest {
        private String url;
        private String directory = "";
        private boolean cleanAfter;
        private String tag;
        private boolean resumable;
        private int threadCount = 1;
        private int level = 1;
        private String extra = "";

        /**
         * @param url 下载链接
         */
        public DownloadRequest(String url) {
            this.url = url;
        }

        public static String getExtra(DownloadRequest d) {
            return d.extra;
        }

        public static boolean isResumable(DownloadRequest d) {
            return d.resumable;
        }

        public static String getDirectory(DownloadRequest d) {
            return d.directory;
        }

        public static boolean isCleanAfter(DownloadRequest d) {
            return d.cleanAfter;
        }

        public static String getUrl(DownloadRequest d) {
            return d.url;
        }

        public static int getLevel(DownloadRequest d) {
            return d.level;
        }

        /**
         * 任务标识
         */
        public static String getTag(DownloadRequest d) {
            return d.tag;
        }

        public static int getThreadCount(DownloadRequest d) {
            return d.threadCount;
        }

        /**
         * 下载路径(为空时路径为缓存)
         */
        public DownloadRequest setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        /**
         * 是否清理；移除任务时据此取消对应通知
         */
        public DownloadRequest setCleanAfter(boolean cleanAfter) {
            this.cleanAfter = cleanAfter;
            return this;
        }

        /**
         * 是否支持断点续传
         */
        public DownloadRequest setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        /**
         * 任务标识
         */
        public DownloadRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 任务优先级
         */
        public DownloadRequest setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * 下载线程数
         */
        public DownloadRequest setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /**
         * 其他信息
         */
        public DownloadRequest setExtra(String extra) {
            this.extra = extra;
            return this;
        }
    }
}

/*
 * Coordinates plugin work for one host: it holds the loader, downloader, storage, config and
 * listener that requests reach through PluginHost, and runs each request as a background job.
 * startTask picks a StateAction, and submitTask cancels any job already recorded under the same
 * plugin name, submits execute to the config's executor and records the new PendingTask by name.
 * On the worker thread, execute attaches this engine as host if none is set and lets the action
 * hand the request to the loader's install or the downloader's startDownload. cancelTask cancels a
 * named job and clears its entry.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.library.solder.lib.a.PluginHost;
import com.kwad.library.solder.lib.a.PluginInstaller;
import com.kwad.library.solder.lib.a.PluginRequest;
import com.kwad.library.solder.lib.a.Installer;
import com.kwad.library.solder.lib.a.PluginStorage;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.ext.PluginListener2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import stringcrypt.runtime.codec.text.impl.StringCipher;

/**
 * 管理插件加载逻辑
 */
public final class PluginEngine implements PluginHost {

    /**
     * 插件下载
     */
    private final Installer downloader;

    /**
     * 插件加载
     */
    private final PluginInstaller loader;

    /**
     * 插件存储
     */
    private final PluginStorage storage;

    /**
     * 插件相关配置
     */
    private final SolderConfig config;

    /**
     * 下载,加载的Callback
     */
    private final PluginListener2 listener;

    /**
     * 启动下载或者加载 task
     */
    public static abstract class StateAction {
        /**
         * Host the action routes through; dispatch looks up the loader or downloader on it at run
         * time rather than holding them directly.
         */
        public final PluginHost engine;

        public StateAction(PluginHost engine) {
            this.engine = engine;
        }

        public abstract void dispatch(PluginRequest request);

        /**
         * Only action 1 yields a DownloadAction; every other value, such as 0 or 16, yields an
         * InstallAction.
         */
        public static StateAction create(PluginHost host, int action) {
            return action != 1 ? new InstallAction(host) : new DownloadAction(host);
        }

        public static final class InstallAction extends StateAction {
            public InstallAction(PluginHost host) {
                super(host);
            }

            @Override
            public void dispatch(PluginRequest request) {
                engine.getLoader().install(request);
            }
        }

        public static final class DownloadAction extends StateAction {
            public DownloadAction(PluginHost host) {
                super(host);
            }

            @Override
            public void dispatch(PluginRequest request) {
                engine.getDownloader().startDownload(request);
            }
        }
    }

    /**
     * 插件任务类型,用于取消执行任务
     */
    public static final class PendingTask {

        private final Future<PluginRequest> future;
        private final PluginRequest request;

        public PendingTask(PluginRequest request, Future<PluginRequest> future) {
            this.request = request;
            this.future = future;
        }

        /**
         * The request is cancelled first, so code polling request.isCanceled sees it, then the
         * executor job is cancelled with interruption; cancelling a job that has already finished
         * has no effect.
         */
        public final void cancel() {
            request.cancel();
            future.cancel(true);
        }
    }

    /**
     * Latest PendingTask per plugin name, created lazily and only read or written inside the
     * synchronized findTask and putTask, so access is guarded by this engine's lock.
     */
    private Map<String, PendingTask> tasks;

    public PluginEngine(
            PluginInstaller loader,
            Installer downloader,
            PluginStorage storage,
            SolderConfig config,
            PluginListener2 listener) {
        this.loader = loader;
        this.downloader = downloader;
        this.storage = storage;
        this.config = config;
        this.listener = listener;
    }

    /**
     * 取消插件任务并移除缓存
     */
    public final void cancelTask(@NonNull PluginRequest request) {
        // The entry is set to null rather than removed, which findTask treats the same as having
        // no task.
        PendingTask task = findTask(request.getPluginName());
        if (task != null) {
            task.cancel();
        }
        putTask(request.getPluginName(), null);
    }

    /**
     * task 执行
     */
    public final PluginRequest execute(@NonNull PluginRequest request, @NonNull StateAction action) {
        // Requests from submitTask already carry this host; the check covers callers that invoke
        // execute directly.
        if (request.getHost() == null) {
            request.attachHost(this);
        }

        new StringBuilder(StringCipher.decrypt(new byte[]{}, 203)).append(request.getPluginName())
                .append(StringDecoder.decode(new byte[]{}, 138)).append(request.getInfo());
        action.dispatch(request);
        return request;
    }

    /**
     * 获取插件加载管理器
     */
    @Override
    public final PluginInstaller getLoader() {
        return loader;
    }

    /**
     * 获取插件下载管理器
     */
    @Override
    public final Installer getDownloader() {
        return downloader;
    }

    /**
     * 获取插件存储路径管理器
     */
    @Override
    public final PluginStorage getStorage() {
        return storage;
    }

    /**
     * 获取插件相关配置
     */
    @Override
    public final SolderConfig getConfig() {
        return config;
    }

    /**
     * 获取插件下载,加载的Callback回调接口
     */
    @Override
    public final PluginListener2 getListener() {
        return listener;
    }


    /**
     * 启动插件加载任务
     */
    public final PendingTask startTask(@NonNull PluginRequest request, @NonNull int action) {
        // action 参数未使用, 始终执行加载
        StateAction stateAction = StateAction.create(this, 16);
        // Because 16 is not 1, create returns an InstallAction, so the job goes to the loader's
        // install.
        return submitTask(request, stateAction);
    }

    private PendingTask submitTask(@NonNull final PluginRequest request, @NonNull final StateAction action) {
        // An earlier job for the same plugin name is cancelled before the new one is queued, so a
        // new request for a name supersedes the previous one.
        PendingTask task = findTask(request.getPluginName());
        // 取消任务
        if (task != null) {
            task.cancel();
        }

        request.attachHost(this);
        // execute runs on the configured executor, and the Future yields the same request object
        // once the action's dispatch returns.
        Future<PluginRequest> future = config.getExecutor().submit(new Callable<PluginRequest>() {
            @Override
            public PluginRequest call() {
                return execute(request, action);
            }
        });

        PendingTask ret = new PendingTask(request, future);
        // 缓存待执行任务
        putTask(request.getPluginName(), ret);
        return ret;
    }

    @Nullable
    private synchronized PendingTask findTask(String name) {
        tasks = ensureMap(tasks);
        return name != null ? tasks.get(name) : null;
    }

    private synchronized void putTask(String name, PendingTask task) {
        tasks = ensureMap(tasks);
        if (name != null) {
            tasks.put(name, task);
        }
    }

    private static Map<String, PendingTask> ensureMap(Map<String, PendingTask> tasks) {
        // A null map or the shared immutable Collections.EMPTY_MAP is replaced by a fresh HashMap,
        // since putting into EMPTY_MAP would throw; any other map is kept as is.
        return tasks == null || tasks == Collections.EMPTY_MAP ? new HashMap<String, PendingTask>() : tasks;
    }
}

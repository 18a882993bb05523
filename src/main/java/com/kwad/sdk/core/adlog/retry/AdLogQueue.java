/*
 * Keeps one process-wide queue of ad log entries waiting to be re-sent, and applies the retry
 * rules from a config parsed once, when the singleton is built. report() builds a new entry or
 * reuses one that was taken earlier, then filters it by the config. It drops the entry once its
 * retry limit is reached, evicts the head entry when the queue is full, and appends the entry at
 * the tail. takeForRetry() removes the head entry, drops it if it has passed the expiry window and
 * otherwise counts one more retry. flushQueue() posts AdLogFlusher.flush() to the UI thread. Each
 * step also reports an event to AdLogReporter with the current queue size.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.adlog.AdLogFlusher;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.json.JSONObject;

import stringguard.runtime.codec.text.decode.TextDecoder;

/**
 * Ad log delivery queue responsible for
 * 1. Maintain log queue
 * 2. Control retry rules
 */
public final class AdLogQueue {

    /**
     * 单例对象持有器
     */
    public static final class SingletonHolder {
        /**
         * -- GETTER --
         *  获取单例
         */
        @Getter
        private static final AdLogQueue instance = new AdLogQueue();
    }

    /**
     * 待投递日志队列
     */
    private final List<AdLogEntry> pendingQueue = new CopyOnWriteArrayList<>();

    /**
     * 广告投递配置
     */
    private final AdConfig config = JsonUtils.parseJson(ServiceProvider.get(ConfigService.class).getConfigData(), new AdConfigFactory<AdConfig>() {
        @Override
        public final AdConfig newInstance() {
            return new AdConfig();
        }
    });

    private AdLogQueue() {
    }

    @Nullable
    private synchronized AdLogEntry pollQueue() {
        // Synchronized on the same monitor as enqueue, so the emptiness check and remove(0) see a
        // consistent list; it returns null when nothing is queued.
        return ListUtils.isEmpty(pendingQueue) ? null : pendingQueue.remove(0);
    }

    /**
     * 投放开关是否关闭
     *
     * @return 如果关闭则返回true
     */
    private boolean isConfigDisabled() {
        // A config that failed to parse counts as switched off, so report and flushQueue do
        // nothing.
        return config == null || !config.enabled;
    }

    /**
     * 是否只上报高优先级日志
     *
     * @return 如果只上报高优先级日志则返回true
     */
    private boolean isHighPriorityOnly() {
        // With no config there is no priority filtering.
        return config != null && config.highPriorityOnly;
    }

    /**
     * 是否是高优先级日志类型
     *
     * @param builder builder
     * @return 如果是则返回true
     */
    private static boolean isFinalStatus(AdLogBuilder builder) {
        if (builder == null) {
            return false;
        }
        final int type = builder.actionType;
        // Only action types 1 and 2 pass the high-priority filter; a null builder never passes.
        return type == 1 || type == 2;
    }

    public final void flushQueue() {
        try {
            // Nothing is posted when delivery is disabled or the queue is empty; any throwable is
            // reported instead of propagating to the caller.
            if (isConfigDisabled()) return;
            if (ListUtils.isEmpty(pendingQueue)) return;
            // 在主线程触发队列投递
            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogFlusher.flush();
                }
            });
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    @Nullable
    public final AdLogEntry takeForRetry() {
        // 队头取出一条数据
        AdLogEntry headEntry = pollQueue();
        if (headEntry == null) {
            return null;
        }

        AdLogReporter.reportLandingEvent(headEntry, config, pendingQueue.size());

        long elapsed = System.currentTimeMillis() - headEntry.createTime;
        // With expireSeconds = 60 the limit is 60000 ms, so an entry created 61000 ms ago is
        // discarded. The 1000L multiplier makes the product a long, so a large seconds value does
        // not overflow int.
        if (elapsed > config.expireSeconds * 1000L) {
            AdLogReporter.reportClickEventWithDuration(headEntry, config, pendingQueue.size(), elapsed);

            Logger2.i(
                    StringDecoder.decode(new byte[]{}, 181),
                    TextDecoder.decode(new byte[]{}, 229) + elapsed + TextDecoder.decode(new byte[]{}, 171) + headEntry
            );

            // 广告当前操作投递时长超过上限，则移出队列
            return null;
        }

        // This is the only place retryCount grows. With maxRetryCount = 3, after three takes the
        // count is 3, and the next report() call drops the entry.
        headEntry.retryCount++;
        AdLogReporter.reportShowEventWithDuration(headEntry, config, pendingQueue.size(), elapsed);

        Logger2.i(
                StringDecoder.decode(new byte[]{}, 22),
                StringDecoder.decode(new byte[]{}, 141) + headEntry
        );

        return headEntry;
    }

    /**
     * 构成投放对象
     */
    public final void report(@Nullable AdLogEntry adLogEntry,
                             String url, JSONObject adStatParam, AdLogBuilder adStatBuilder,
                             int reportType, String tag) {
        // A null adLogEntry means a first delivery attempt. A non-null one is an entry that
        // takeForRetry returned earlier; it keeps its createTime and retryCount, so expiry and the
        // retry limit accumulate across attempts.
        try {
            if (isConfigDisabled()) return;

            // 只上报高优先级日志时，过滤其他日志
            if (isHighPriorityOnly() && !isFinalStatus(adStatBuilder)) {
                return;
            }

            if (adLogEntry == null) {
                if (adStatBuilder != null) {
                    // Only for new entries: the builder's extra is created if absent and marked
                    // with retryFlag 1. The serialized reportParams are then written into
                    // adStatParam before that map becomes the entry's params.
                    AdLogDetails.AdLogExtraBuilder adLogExtraBuilder = adStatBuilder.getExtra() == null ? new AdLogDetails.AdLogExtraBuilder() : adStatBuilder.getExtra();
                    adLogExtraBuilder.retryFlag = 1;
                    adStatBuilder.setExtra(adLogExtraBuilder);

                    JsonUtils.putValue(adStatParam, StringDecoder.decode(new byte[]{}, 217), adStatBuilder.reportParams.toJson().toString());
                }

                // 没有上次投递日志，新建实例
                adLogEntry = AdLogEntry.create().setUrl(url).setParams(adStatParam).setSource(adStatBuilder)
                        .setCreateTime(System.currentTimeMillis());
            }

            // 重设上报类型和tag
            adLogEntry.setReportType(reportType).setTag(tag);

            AdLogReporter.reportShowEvent(adLogEntry, config, pendingQueue.size());

            // 判断是否淘汰当前投递日志
            if (adLogEntry.retryCount >= config.maxRetryCount) {
                // 超过重试次数，不再投递
                AdLogReporter.reportFeedbackEvent(adLogEntry, config, pendingQueue.size());
                Logger2.i(TextDecoder.decode(new byte[]{}, 96),
                        TextDecoder.decode(new byte[]{}, 106) + adLogEntry.retryCount
                                + StringDecoder.decode(new byte[]{}, 150) + adLogEntry);
                return;
            }

            // 队列已满，先丢掉队头对象
            if (pendingQueue.size() >= config.maxQueueSize) {
                // Only one head entry is evicted per call, just before the new entry is appended.
                AdLogEntry older = pollQueue();
                Logger2.i(
                        StringDecoder.decode(new byte[]{}, 112),
                        TextDecoder.decode(new byte[]{}, 14) + pendingQueue.size() + TextDecoder.decode(new byte[]{}, 130) + older
                );
                AdLogReporter.reportPlayEvent(older, config, pendingQueue.size());
            }

            // 插入队列
            enqueue(adLogEntry);

            Logger2.i(
                    StringDecoder.decode(new byte[]{}, 10),
                    StringDecoder.decode(new byte[]{}, 69) + pendingQueue.size() + StringDecoder.decode(new byte[]{}, 92) + adLogEntry
            );

            AdLogReporter.reportClickEvent(adLogEntry, config, pendingQueue.size());
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 投递日志入队列
     */
    private synchronized void enqueue(AdLogEntry adLogEntry) {
        // Shares the monitor with pollQueue, so additions do not interleave with head removal.
        pendingQueue.add(adLogEntry);
    }

    public static AdLogQueue getInstance() {
        // The instance is created when SingletonHolder is first initialized, and JVM class
        // initialization runs that only once.
        return SingletonHolder.instance;
    }
}

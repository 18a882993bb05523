/*
 * Holds one ad log delivery for the retry queue: the target url, the JSON payload, the builder it
 * came from, its report type, its tag, when it was first queued and how many times it has been
 * taken for retry. Instances are built through the chained setters in create(), and AdLogQueue
 * reads createTime to decide expiry. There is no setter for retryCount; AdLogQueue increments it
 * directly each time the entry is taken back out of the queue.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;

import org.json.JSONObject;

import stringguard.runtime.codec.text.decode.TextDecoder;

/**
 * Ad log entry data class
 */
public final class AdLogEntry {

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 广告日志来源
     */
    public AdLogBuilder source;

    /**
     * 重试次数
     */
    public int retryCount;

    /**
     * 上报类型
     */
    public int reportType;

    /**
     * 请求的url
     */
    public String url;

    /**
     * 埋点的日志数据
     */
    public JSONObject params;

    /**
     * 标签
     */
    public String tag;

    /**
     * Returns a new entry with every field at its default, so retryCount starts at 0 and
     * createTime at 0 until setCreateTime is called.
     */
    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogEntry setSource(AdLogBuilder source) {
        this.source = source;
        return this;
    }

    public final AdLogEntry setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public final AdLogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogEntry setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final AdLogEntry setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @NonNull
    @Override
    public final String toString() {
        // Writes the source's action type (or null when source is missing), the retry count, the
        // report type and the tag, then a closing brace; it is used only to build log lines in
        // AdLogQueue.
        return StringDecoder.decode(new byte[]{}, 114) + (source == null ? null : source.actionType)
                + StringDecoder.decode(new byte[]{}, 211) + retryCount
                + TextDecoder.decode(new byte[]{}, 43) + reportType
                + TextDecoder.decode(new byte[]{}, 6) + tag + '}';
    }
}

/*
 * Holds monitor settings filled from JSON through JsonResponseItem, with flags read as bit
 * switches and per-app entries found by appId. After parsing, afterParseJson moves each
 * appConfigList entry into appConfigMap keyed by appId and empties the list, so lookups must go
 * through getAppConfig. getAppConfig falls back to a fixed default key when the appId is empty or
 * has no entry.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonResponseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shield.text.codec.runtime.core.TextCodec;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonResponseItem {

    /**
     * int 需要开启的flag
     */
    public int flags;

    /**
     * double 启用的采样率
     */
    public double sampleRate;

    /**
     * int 记录最大数量,默认是5次
     */
    public int maxReports;

    /**
     * int 两次异常调用之间的间隔
     */
    public int minInterval;

    /**
     * list 需要进行收集调用栈的包名
     */
    public List<String> includePackages = new ArrayList<>();

    /**
     * list 排除的包名
     */
    public List<String> excludePackages = new ArrayList<>();

    /**
     * list 需要检测的调用栈关键字
     */
    public List<String> includeKeywords = new ArrayList<>();

    /**
     * list 排除的调用栈关键字
     */
    public List<String> excludeKeywords = new ArrayList<>();

    /**
     * list 每个appId对应的配置项
     */
    public List<CrashMonitorItem> appConfigList = new ArrayList<>();

    /**
     * appId 与 CrashMonitorItem 的映射关系
     */
    public Map<String, CrashMonitorItem> appConfigMap = new HashMap<>();

    public final boolean isNativeEnabled() {
        // Bit 2 (value 4); for example flags = 5 (binary 101) turns native and capture on but
        // leaves upload off.
        return ((this.flags & (1 << 2)) != 0);
    }

    /**
     * 是否开启crash采集
     */
    public final boolean isCaptureEnabled() {
        // Bit 0 (value 1).
        return ((this.flags & (1 << 0)) != 0);
    }

    public final boolean isUploadEnabled() {
        // Bit 1 (value 2).
        return ((this.flags & (1 << 1)) != 0);
    }

    public final boolean hasNoFlags() {
        return (flags == 0);
    }

    @Override
    public void afterParseJson(JSONObject jsonObject) {
        super.afterParseJson(jsonObject);

        if (appConfigList != null) {
            for (CrashMonitorItem appConfig : appConfigList) {
                // When two entries share an appId the later one wins; an entry with a null appId
                // is stored under HashMap's null key.
                appConfigMap.put(appConfig.appId, appConfig);
            }
            // After this the list is always empty, so code reading appConfigList instead of the
            // map finds nothing.
            appConfigList.clear();
        }
    }

    /**
     * 按 appId 查找配置，找不到时使用默认项
     */
    @Nullable
    public final CrashMonitorItem getAppConfig(String appId) {
        if (appConfigMap != null) {
            CrashMonitorItem item = null;
            if (!TextUtils.isEmpty(appId)) {
                item = appConfigMap.get(appId);
            }

            if (item == null) {
                // Used when appId is empty or unmapped; the result can still be null if the map
                // holds no entry under the default key.
                item = appConfigMap.get(TextCodec.decode(new byte[]{}, 32));
            }
            return item;
        }
        return null;
    }
}

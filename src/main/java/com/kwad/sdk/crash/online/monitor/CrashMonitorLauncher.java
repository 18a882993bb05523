/*
 * Parses a JSON config string on a background task into a crash-monitor configuration and passes
 * its monitor settings to the block monitor. scheduleCheck submits a task to TaskExecutor that
 * checks the volatile hasInit flag, logs the raw and parsed config, calls parseConfig and then
 * BlockMonitorStarter.init, and only then sets the flag. parseConfig falls back to
 * createDefaultConfig on an empty string or on any exception while parsing, so the caller always
 * gets a non-null config.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitorStarter;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import org.json.JSONObject;

import shield.text.codec.runtime.core.TextCodec;

/**
 * 启动器
 */
public final class CrashMonitorLauncher {

    /**
     * Read at the start of each executor task and written at its end; volatile makes a finished
     * run visible to tasks on other threads, so they return early.
     */
    private static volatile boolean hasInit = false;

    /**
     * 调度一个检测任务
     */
    public static void scheduleCheck(final String config) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }

                Logger2.d(StringDecoder.decode(new byte[]{}, 220), TextCodec.decode(new byte[]{}, 4) + config);
                CrashMonitorConfig crashMonitorConfig = parseConfig(config);
                Logger2.d(StringDecoder.decode(new byte[]{}, 72), crashMonitorConfig.toJson().toString());

                // 配置文件卡顿检测属性
                BlockMonitorStarter.init(crashMonitorConfig.monitorConfig);
                // Set only after init returns, so a run that throws before this point leaves later
                // scheduled tasks free to try again.
                hasInit = true;
            }
        });
    }

    /**
     * 根据json 字符串解析出对应的类
     * 如果为空或解析异常的话就给出一个默认的配置
     */
    public static CrashMonitorConfig parseConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return createDefaultConfig();
        }

        try {
            JSONObject jsonObject = new JSONObject(config);
            // If parseJson throws partway through, this partly filled object is dropped and the
            // default is returned instead.
            CrashMonitorConfig crashMonitorConfig = new CrashMonitorConfig();
            crashMonitorConfig.parseJson(jsonObject);
            return crashMonitorConfig;
        } catch (Exception e) {
            Logger2.w(StringDecoder.decode(new byte[]{}, 131), e);
            return createDefaultConfig();
        }
    }

    /**
     * 生成默认的配置项
     */
    private static CrashMonitorConfig createDefaultConfig() {
        CrashMonitorConfig crashMonitorConfig = new CrashMonitorConfig();
        // The default has only maxReports set to 5; flags stays 0, so hasNoFlags() is true and
        // every capture, upload and native switch reads as off.
        crashMonitorConfig.monitorConfig = new MonitorConfig();

        // max report
        crashMonitorConfig.monitorConfig.maxReports = 5;
        return crashMonitorConfig;
    }
}

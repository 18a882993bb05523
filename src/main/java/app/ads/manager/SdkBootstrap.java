/*
 * Coordinates an ad SDK with the Android app lifecycle through pluggable modules held as static
 * fields of AdManagerHolder, each null-checked before use. attachContext and initApplication each
 * run once to prepare those modules, and initApplication also registers activity callbacks that
 * forward create, resume, pause and destroy events. initSdk stores the AdReport config, marks the
 * SDK ready and starts the modules, either at once or after the startup gate reports finish. Until
 * initSdk runs, resume events only remember the latest activity, which initSdk later replays as
 * create then resume. Activity events are dropped for any activity whose local class name matches
 * a keyword loaded from an assets JSON file.
 */
package app.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.talmetec.EventReporter;
import com.chi.lp.StringDecoder;

import app.logging.LogManager;
import app.ads.sdk.core.module.AdManagerHolder;
import app.ads.sdk.core.module.SdkCore;
import app.ad.callback.FinishListener;
import app.remoteconfig.util.AssetReader;
import app.assets.archive.Logger2;
import app.assets.archive.ProcessUtils;
import app.text.codec.cipher.TextDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 启动编排器
 *
 * 作用：
 * - 维护全局 SDK 状态（config / keywordList / 初始化开关）
 * - 在对应生命周期节点调用各模块方法
 * - Activity 过滤（排除名单）
 */
public final class SdkBootstrap {

    // ==================== 单例/防重标志 ====================

    private static boolean appCreated;
    /**
     * Set on the first attachContext call so that later calls return without doing anything.
     */
    private static boolean baseContextAttached;
    /**
     * Becomes true at the start of initSdk and gates the create, resume, pause and destroy
     * dispatchers; while it is false, resumeActivity caches its activity instead of dispatching.
     */
    private static boolean sdkReady;

    // ==================== 全局状态 ====================

    private static AdReport config;
    /**
     * Filled by loadKeywordConfig. It stays null if the asset lacks the key or fails to parse, and
     * then every activity is allowed.
     */
    private static JSONArray excludedKeywords;
    /**
     * Holds only the most recent activity resumed before the SDK was ready, so an earlier one is
     * overwritten; initSdk replays it and then clears it.
     */
    private static Activity pendingActivity;

    /**
     * Holds only static members, so it is never instantiated.
     */
    private SdkBootstrap() {
    }

    // ==================== 生命周期入口 ====================

    /**
     * Application 创建阶段初始化（仅执行一次）
     */
    public static void initApplication(Application app) {
        if (appCreated) {
            return;
        }
        // The flag is set before any work, so a second call returns early even if the first one
        // threw partway through.
        appCreated = true;
        Logger2.log(TextDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 53) + app);

        // The manager receives onCreate before any module, and each module then gets
        // attachApplication in the order written below.
        AdSdkManager.getManager().applicationOnCreate(app);

        if (AdManagerHolder.adService != null) {
            AdManagerHolder.adService.attachApplication(app);
        }
        if (AdManagerHolder.viewModule != null) {
            AdManagerHolder.viewModule.attachApplication(app);
        }
        if (AdManagerHolder.analyticsListener != null) {
            AdManagerHolder.analyticsListener.attachApplication(app);
        }
        // Only the main process sets the stats log level to 1 here, while attachContext sets it to
        // 0. When attachContext runs first, the main process therefore ends at level 1.
        if (ProcessUtils.isMainProcess(app)) {
            StatsReporter.setLogLevel(1);
        }
        if (AdManagerHolder.launchModule != null) {
            AdManagerHolder.launchModule.attachApplication(app);
        }
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.attachApplication(app);
        }
        if (AdManagerHolder.lifecycleCallbacks != null) {
            AdManagerHolder.lifecycleCallbacks.attachApplication(app);
        }
        if (AdManagerHolder.startupGate != null) {
            AdManagerHolder.startupGate.attachApplication(app);
        }

        // 读取 assets 关键词配置（Activity 过滤依赖）
        loadKeywordConfig(app);

        // Registered after the keywords have loaded, so the first forwarded event already sees the
        // exclusion list. Started, stopped and save-state events are ignored.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Before the SDK is ready this call is dropped; only resume is cached for later
                // replay.
                dispatchActivityCreate(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                resumeActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                dispatchActivityPause(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                dispatchActivityDestroy(activity);
            }
        });
    }

    /**
     * attachBaseContext 阶段初始化（仅执行一次）
     */
    public static void attachContext(Application app, Context base) {
        if (baseContextAttached) {
            return;
        }
        baseContextAttached = true;

        // Installs the secondary dex files on the base context before any further setup code runs.
        MultiDex.install(base);
        AdSdkManager.getManager().applicationAttachBaseContext(app, base);
        SdkCore.SdkInitializer.init(app);
        // Every non-null module is destroyed right after core init and before any module receives
        // attachBaseContext.
        destroyModules();

        if (AdManagerHolder.adService != null) {
            AdManagerHolder.adService.attachBaseContext(app, base);
        }
        if (AdManagerHolder.viewModule != null) {
            AdManagerHolder.viewModule.attachBaseContext(app, base);
        }
        if (AdManagerHolder.analyticsListener != null) {
            AdManagerHolder.analyticsListener.attachBaseContext(app, base);
        }
        // In other processes launchModule gets no attachBaseContext, even though initApplication
        // gives it attachApplication in every process.
        if (ProcessUtils.isMainProcess(app)) {
            if (AdManagerHolder.launchModule != null) {
                AdManagerHolder.launchModule.attachBaseContext(app, base);
            }
            StatsReporter.setLogLevel(0);
        }
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.attachBaseContext(app, base);
        }
        if (AdManagerHolder.lifecycleCallbacks != null) {
            AdManagerHolder.lifecycleCallbacks.attachBaseContext(app, base);
        }
    }

    /**
     * 初始化广告 SDK（传入配置）
     */
    public static void initSdk(final Context context, @NonNull AdReport adReport) {
        if (sdkReady) {
            return;
        }
        // The flag is set before the modules start, so activity events dispatched from inside the
        // init calls below already pass the readiness check.
        sdkReady = true;
        config = adReport;
        if (adReport != null) {
            LogManager.getInstance().setEnabled(adReport.isLogEnabled());
        }
        AdSdkManager.getManager().setLogEnabled(adReport.isLogEnabled());
        // The cached activity becomes the manager's current activity before manager init, so init
        // can see it.
        if (pendingActivity != null) {
            AdSdkManager.getManager().setCurrentActivity(pendingActivity);
        }
        AdSdkManager.getManager().init();

        if (AdManagerHolder.adService != null) {
            AdManagerHolder.adService.init(context);
        }

        // With a gate, the modules start only when it calls onFinish, through initModules. The
        // listener is added before gate init so that a finish fired during init is not missed.
        // Without a gate, the modules start immediately.
        if (AdManagerHolder.startupGate != null) {
            AdManagerHolder.startupGate.addFinishListener(new FinishListener() {
                @Override
                public void onFinish() {
                    initModules(context);
                }
            });
            AdManagerHolder.startupGate.init(context);
        } else {
            startModules(context);
        }

        // These four modules are initialised whether or not the gate has finished, so they may run
        // before startModules does.
        if (AdManagerHolder.launchModule != null) {
            AdManagerHolder.launchModule.init(context);
        }
        if (AdManagerHolder.activityModule != null) {
            AdManagerHolder.activityModule.init(context);
        }
        if (AdManagerHolder.lifecycleCallbacks != null) {
            AdManagerHolder.lifecycleCallbacks.init(context);
        }
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.init(context);
        }

        // 回灌 SDK 初始化前被拦截的 Activity
        if (pendingActivity != null) {
            // The replay passes through the same keyword filter as live events, so an excluded
            // activity is still skipped here.
            dispatchActivityCreate(pendingActivity);
            resumeActivity(pendingActivity);
            pendingActivity = null;
        }
    }

    /**
     * Public entry used by the gate's finish listener; it simply runs startModules.
     */
    public static void initModules(Context context) {
        startModules(context);
    }

    /**
     * Activity resume 分发
     * 注意：SDK 未初始化前调用时，不分发，缓存 activity
     */
    public static void resumeActivity(Activity activity) {
        if (!sdkReady) {
            // Only the latest activity is kept; the call returns without notifying anything.
            pendingActivity = activity;
            return;
        }
        // The manager resumes first, then the modules in the same order used by the create
        // dispatch.
        if (sdkReady && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdSdkManager.getManager().activityOnResume(activity);
            if (AdManagerHolder.adService != null) {
                AdManagerHolder.adService.onResume(activity);
            }
            if (AdManagerHolder.viewModule != null) {
                AdManagerHolder.viewModule.onResume(activity);
            }
            if (AdManagerHolder.analyticsListener != null) {
                AdManagerHolder.analyticsListener.onResume(activity);
            }
            if (AdManagerHolder.launchModule != null) {
                AdManagerHolder.launchModule.onResume(activity);
            }
            if (AdManagerHolder.appLifecycleModule != null) {
                AdManagerHolder.appLifecycleModule.onResume(activity);
            }
            if (AdManagerHolder.activityModule != null) {
                AdManagerHolder.activityModule.onResume(activity);
            }
            if (AdManagerHolder.lifecycleCallbacks != null) {
                AdManagerHolder.lifecycleCallbacks.onResume(activity);
            }
        }
    }

    /**
     * 空实现
     */
    public static void onActivityStartHook(Activity activity) {
    }

    /**
     * 在 Activity.onPause 调用
     */
    public static void dispatchActivityPause(Activity activity) {
        // No caching happens here, so a pause that arrives before the SDK is ready is lost.
        if (sdkReady && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdSdkManager.getManager().activityOnPause(activity);
            if (AdManagerHolder.adService != null) {
                AdManagerHolder.adService.onPause(activity);
            }
            if (AdManagerHolder.viewModule != null) {
                AdManagerHolder.viewModule.onPause(activity);
            }
            if (AdManagerHolder.analyticsListener != null) {
                AdManagerHolder.analyticsListener.onPause(activity);
            }
            if (AdManagerHolder.launchModule != null) {
                AdManagerHolder.launchModule.onPause(activity);
            }
            if (AdManagerHolder.appLifecycleModule != null) {
                AdManagerHolder.appLifecycleModule.onPause(activity);
            }
            if (AdManagerHolder.activityModule != null) {
                AdManagerHolder.activityModule.onPause(activity);
            }
            if (AdManagerHolder.lifecycleCallbacks != null) {
                AdManagerHolder.lifecycleCallbacks.onPause(activity);
            }
        }
    }

    /**
     * 在 Activity.onDestroy 调用
     */
    public static void dispatchActivityDestroy(Activity activity) {
        // Only adService and viewModule are told about destroy; the other modules and the manager
        // are not.
        if (sdkReady && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            if (AdManagerHolder.adService != null) {
                AdManagerHolder.adService.onDestroy(activity);
            }
            if (AdManagerHolder.viewModule != null) {
                AdManagerHolder.viewModule.onDestroy(activity);
            }
        }
    }

    /**
     * 分发新 Intent
     */
    public static void dispatchNewIntent(Activity activity, Intent intent) {
        // Neither the readiness flag nor the keyword filter is checked, so this reaches the module
        // even before initSdk.
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.onNewIntent(activity, intent);
        }
    }

    /**
     * 分发 Activity 结果
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Also unfiltered and ungated. appLifecycleModule sees the result before launchModule.
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.onActivityResult(activity, requestCode, resultCode, data);
        }
        if (AdManagerHolder.launchModule != null) {
            AdManagerHolder.launchModule.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * 空实现
     */
    public static void onActivitySaveHook(Activity activity) {
    }

    /**
     * 空实现
     */
    public static void onActivityStopHook(Activity activity) {
    }

    /**
     * 独立创建回调分发（Application.registerActivityLifecycleCallbacks 调用）
     */
    public static void dispatchActivityCreate(Activity activity) {
        // The manager gets onCreate first, followed by each non-null module in a fixed order.
        if (sdkReady && activity != null && isActivityAllowed(activity.getLocalClassName())) {
            AdSdkManager.getManager().activityOnCreate(activity);
            if (AdManagerHolder.adService != null) {
                AdManagerHolder.adService.onCreate(activity);
            }
            if (AdManagerHolder.viewModule != null) {
                AdManagerHolder.viewModule.onCreate(activity);
            }
            if (AdManagerHolder.analyticsListener != null) {
                AdManagerHolder.analyticsListener.onCreate(activity);
            }
            if (AdManagerHolder.launchModule != null) {
                AdManagerHolder.launchModule.onCreate(activity);
            }
            if (AdManagerHolder.appLifecycleModule != null) {
                AdManagerHolder.appLifecycleModule.onCreate(activity);
            }
            if (AdManagerHolder.activityModule != null) {
                AdManagerHolder.activityModule.onCreate(activity);
            }
            if (AdManagerHolder.lifecycleCallbacks != null) {
                AdManagerHolder.lifecycleCallbacks.onCreate(activity);
            }
        }
    }

    // ==================== 内部方法 ====================

    /**
     * 读取 assets 中的关键词 JSON 配置
     */
    private static void loadKeywordConfig(Context context) {
        // The asset text is parsed as a JSON object; any parse failure is caught below and leaves
        // excludedKeywords unchanged.
        String json = AssetReader.INSTANCE.readAsset(context, StringDecoder.decode(new byte[]{}, 72));

        try {
            JSONObject root = new JSONObject(json);
            // The array is read only when the checked key is present. A JSONException from a
            // missing or non-array value is caught and logged.
            if (root.has(TextDecoder.decode(new byte[]{}, 38))) {
                excludedKeywords = root.getJSONArray(TextDecoder.decode(new byte[]{}, 215));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查当前 Activity 是否允许接收 SDK 生命周期回调
     * 匹配排除名单关键词（excludedKeywords，双向包含，忽略大小写）→ 拒绝，否则放行
     */
    private static boolean isActivityAllowed(String name) {
        // Starts as the raw name and is lowercased only inside the loop, so with no keywords the
        // final log shows the original case.
        String lowerName = name;
        Logger2.debug(StringDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 172) + name);
        // A null or empty name skips matching and is allowed.
        if (!TextUtils.isEmpty(name)) {

            // 排除名单关键词匹配（双向包含，忽略大小写）
            if (excludedKeywords != null) {
                for (int i = 0; i < excludedKeywords.length(); i++) {
                    try {
                        lowerName = lowerName.toLowerCase();
                        String kw = excludedKeywords.getString(i).toLowerCase();
                        // Matching works both ways. For the name ui.SplashActivity, lowered to
                        // ui.splashactivity, the keyword splash matches because the name contains
                        // it, and the keyword app.ui.splashactivity matches because it contains
                        // the name. Empty keywords are skipped because every name contains the
                        // empty string.
                        if (!TextUtils.isEmpty(kw) && (lowerName.contains(kw) || kw.contains(lowerName))) {
                            Logger2.debug(TextDecoder.decode(new byte[]{}, 32), TextDecoder.decode(new byte[]{}, 230) + lowerName);
                            return false;
                        }
                    } catch (JSONException e) {
                        // A faulty entry skips only that keyword, and the loop goes on to the
                        // rest.
                        e.printStackTrace();
                    }
                }
            }
        }
        Logger2.debug(TextDecoder.decode(new byte[]{}, 80), TextDecoder.decode(new byte[]{}, 27) + lowerName);
        // Reached when no keyword matched or there was nothing to match against.
        return true;
    }

    /**
     * 启动各模块
     */
    private static void startModules(Context context) {
        // Reporting is switched on before the core services start, and both run before any module
        // init.
        AdSdkManager.getManager().setReportEnabled(true);
        initCoreServices(context);

        // viewModule starts only when a config exists and reports cancelable; analyticsListener
        // starts whenever it is present.
        if (config != null && config.isCancelable() && AdManagerHolder.viewModule != null) {
            AdManagerHolder.viewModule.init(context);
        }
        if (AdManagerHolder.analyticsListener != null) {
            AdManagerHolder.analyticsListener.init(context);
        }
    }

    /**
     * 输出日志并触发事件上报初始化
     */
    private static void initCoreServices(Context context) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 122));
        // Sets the event reporter's init flag once the start log has been written.
        EventReporter.touchInitFlag();
    }

    /**
     * 获取全局广告配置
     */
    public static AdReport getConfig() {
        // Returns null until initSdk has stored a config.
        return config;
    }

    /**
     * SDK 是否已初始化
     */
    public static boolean isSdkReady() {
        // True from the start of initSdk onward and never reset.
        return sdkReady;
    }

    /**
     * 销毁所有模块
     */
    private static void destroyModules() {
        // Calls destroy on each non-null module in the same order the modules are attached
        // elsewhere.
        if (AdManagerHolder.adService != null) {
            AdManagerHolder.adService.destroy();
        }
        if (AdManagerHolder.viewModule != null) {
            AdManagerHolder.viewModule.destroy();
        }
        if (AdManagerHolder.analyticsListener != null) {
            AdManagerHolder.analyticsListener.destroy();
        }
        if (AdManagerHolder.launchModule != null) {
            AdManagerHolder.launchModule.destroy();
        }
        if (AdManagerHolder.appLifecycleModule != null) {
            AdManagerHolder.appLifecycleModule.destroy();
        }
        if (AdManagerHolder.activityModule != null) {
            AdManagerHolder.activityModule.destroy();
        }
        if (AdManagerHolder.lifecycleCallbacks != null) {
            AdManagerHolder.lifecycleCallbacks.destroy();
        }
    }
}

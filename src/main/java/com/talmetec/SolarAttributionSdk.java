/*
 * Connects the app's statistics hub to the SolarEngine SDK, holding back SolarEngine setup until a
 * matching message arrives. init only registers two StatsManager callbacks: one message callback
 * that starts SolarEngine, and one key-value callback that sends one key's values into reportTj.
 * Unless a stored flag says to skip it, an attribution listener parses the attribution JSON and
 * stores numeric ids. It then either starts an account-ID upload or reports the ad load directly,
 * and notifies the static FinishListener. Events that arrive before initialization succeeds wait
 * in eventQueue and are replayed once the initialization callback reports code 0.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.SdkAdapter;
import app.analytics.StatsManager;
import app.settings.group.KeyValueCallback;
import app.settings.group.MessageCallback;
import app.ads.manager.AdSdkManager;
import app.core.sdk.common.ad.ReportCenter;
import app.ad.callback.FinishListener;
import app.core.sdk.common.thread.ThreadPool;
import app.assets.archive.KeyConstants;
import app.core.sdk.common.util.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.SystemUtils;
import app.text.codec.string.decoder.TextDecoder;

import org.json.JSONObject;

public class SolarAttributionSdk extends SdkAdapter {

    // TAG 作为调试输出的标记
    public static final String TAG = TextDecoder.decode(new byte[]{}, 156);

    // SolarEngine 初始化状态标志
    public boolean isSolarInitSuccess = false;

    // 事件队列，存储事件在初始化前的临时保存
    private List<String> eventQueue = new ArrayList<>();

    // 静态监听器，用于回调处理
    static FinishListener mSolarAttributionResultListener;

    /**
     * 初始化SDK
     * @param context 上下文
     */
    @Override
    public boolean init(Context context) {
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 208));
        DeviceInfo.putCacheEntry(StringDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 151));
        // 注册事件回调，接收外部消息并触发SDK初始化
        StatsManager.getInstance().registerEventCallback(new MessageCallback() {
            @Override
            public void onMessage(String message) {
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 0) + message);

                // 如果消息为空或者为特定字符串时，初始化SDK
                if (TextUtils.isEmpty(message)
                        || TextUtils.equals(TextDecoder.decode(new byte[]{}, 42), message)) {
                    // The value read from the app's meta-data goes to preInit and becomes the
                    // channel argument of initialize.
                    String metaData = SystemUtils.getMetaData(AdSdkManager.getManager().getContext(), StringDecoder.decode(new byte[]{}, 234));
                    // 预初始化SolarEngine
                    SolarEngineManager.getInstance().preInit(context, metaData);
                    // 初始化SDK和归因
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 94) + metaData);
                    initSDKAndAttribution(context, metaData);
                }
            }
        });
        // 注册键值对回调，处理事件上报
        StatsManager.getInstance().addCallback(TextDecoder.decode(new byte[]{}, 59), new KeyValueCallback() {
            @Override
            public void onPair(String key, String value) {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 237) + key + StringDecoder.decode(new byte[]{}, 226) + value);
                if (key.equals(StringDecoder.decode(new byte[]{}, 77))) {
                    reportTj(value);
                }
            }
        });
        // Returns true at once; whether SolarEngine setup succeeded shows up later in
        // isSolarInitSuccess.
        return true;
    }

    /**
     * 初始化SDK和处理归因事件
     * @param context 上下文
     */
    private void initSDKAndAttribution(Context context, String channel) {
        // 设置设备渠道
        String oppoChannel = DeviceInfo.getDeviceKey();
        // The channel set here comes from DeviceInfo.getDeviceKey, while this method's channel
        // argument goes to initialize below, so the two can differ.
        SolarEngineManager.getInstance().setChannel(oppoChannel);
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 149) + oppoChannel);

        // 获取SDK模式，判断是否为调试模式
        boolean isDebugModel = DeviceInfo.getStoredInt() == 1;
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 74), TextDecoder.decode(new byte[]{}, 241) + isDebugModel);

        // SolarEngine配置
        SolarEngineConfig config = new SolarEngineConfig.Builder()
                .logEnabled() // 开启日志
                .enable2GReporting(true)
                .isDebugModel(isDebugModel) // 设置调试模式
                .build();
        // When this stored flag is true, no attribution listener is attached, so parseJson never
        // runs and the FinishListener is notified at once. When it is false, notification waits
        // for the attribution callback.
        boolean oppoaa = MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 42), false);
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 64) + oppoaa);

        //1.不走归因就是直接上报
        //2.走归因就上报带归因参数
        if (!oppoaa) {
            //不屏蔽走归因流程
            config.setOnAttributionListener(new OnAttributionListener() {
                /**
                 * 归因结果获取失败时回调
                 */
                @Override
                public void onAttributionFail(int errorCode) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 148) + errorCode);

                    // On failure, the SDK's cached attribution is parsed just as on success if
                    // there is one; only when there is none is the listener notified directly.
                    JSONObject attribution = SolarEngineManager.getInstance().getAttribution();
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 33), TextDecoder.decode(new byte[]{}, 86) + attribution);
                    if (attribution != null) {
                        parseJson(attribution);
                    } else if (mSolarAttributionResultListener != null) {
                        mSolarAttributionResultListener.onFinish();
                    }
                }

                /**
                 * 归因结果获取成功时回调
                 */
                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 218) + jsonObject);
                    parseJson(jsonObject);
                }
            });
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 62));
        } else if (mSolarAttributionResultListener != null) {
            mSolarAttributionResultListener.onFinish();
        }

        // 初始化SolarEngine SDK
        SolarEngineManager.getInstance().initialize(context, channel, config, new OnInitializationCallback() {
            @Override
            public void onInitializationCompleted(int code) {
                // Only code 0 counts as success; any other code leaves isSolarInitSuccess false,
                // so later events keep queueing.
                if (code == 0) {
                    reportkafka(TextDecoder.decode(new byte[]{}, 54));
                    // Set before the replay below, so events reported from this point on skip the
                    // queue and go straight to trackSoarEngine.
                    isSolarInitSuccess = true;
                    // 获取Distinct ID并打印
                    String distinctId = SolarEngineManager.getInstance().getDistinctId();
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 222) + code + TextDecoder.decode(new byte[]{}, 68) + distinctId);

                    // 处理事件队列，若存在未处理事件则上报
                    if (eventQueue != null && eventQueue.size() > 0) {
                        for (String event : eventQueue) {
                            trackSoarEngine(event);
                        }
                        // Cleared after replay so that a repeated initialization does not track
                        // the same events twice.
                        eventQueue.clear();
                    }
                } else {
                    Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 237), TextDecoder.decode(new byte[]{}, 118) + code);
                }
            }
        });
    }

    /**
     * 判断字符串是否为纯数字
     * @param str 待判断的字符串
     * @return true 如果是纯数字，false 否则
     */
    private boolean isAllNumStr(String str) {
        // When str starts with one fixed prefix, its first character is dropped and the rest is
        // matched against one pattern; otherwise the whole string is matched against another. Null
        // or empty input returns false.
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, 141))) {
                return str.substring(1, str.length()).matches(StringDecoder.decode(new byte[]{}, 209));
            } else {
                return str.matches(StringDecoder.decode(new byte[]{}, 195));
            }
        }
        return false;
    }

    /**
     * OPPO账户ID存储处理
     */
    private void oppoStoreAccountIdHandle(String accountName, String basePath) {
        final String accountId = accountName;
        final String baseUrl = basePath;
        // The task's constructor receives basePath as its accountId and accountName as its
        // channel. So thirdId is the value encoded into the URL, and code1Param is sent as the
        // channel header and later passed to setBuyChannel.
        ThreadPool.getInstance().execute(new AccountIdUploadTask(this, baseUrl, accountId));
    }

    /**
     * 解析归因数据并处理相关逻辑
     * @param jsonObject 获取的归因结果
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 38) + jsonObject.toString());
            if (jsonObject == null) {
                return;
            }

            // 获取归因参数
            String buyTag = jsonObject.optString(TextDecoder.decode(new byte[]{}, 113));
            String thirdId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 152));
            String event = jsonObject.optString(StringDecoder.decode(new byte[]{}, 249));
            String c1Code = jsonObject.optString(StringDecoder.decode(new byte[]{}, 231));
            String code1Param = jsonObject.optString(StringDecoder.decode(new byte[]{}, 10));

            // 如果归因状态不合法，设置默认值
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 9), code1Param)) {
                code1Param = TextDecoder.decode(new byte[]{}, 128);
            }

            // 处理归因ID
            if (isAllNumStr(event)) {
                MmkvStore.putString2(KeyConstants.KEY_FIRST, event);
            }
            if (isAllNumStr(c1Code)) {
                MmkvStore.putString2(KeyConstants.KEY_SECOND, c1Code);
            }
            if (isAllNumStr(thirdId)) {
                MmkvStore.putString2(KeyConstants.KEY_THIRD, thirdId);
            }
            // This marker int is written whenever parsing gets this far, whether or not any id was
            // stored.
            MmkvStore.putInt2(StringDecoder.decode(new byte[]{}, 151), 1);

            String lowerCode1Param = code1Param.toLowerCase();
            // 检查渠道并处理账号ID
            String storedKkIdValue = DeviceInfo.getStoredValue2();
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 241), TextDecoder.decode(new byte[]{}, 28) + lowerCode1Param + StringDecoder.decode(new byte[]{}, 151) + storedKkIdValue);
            // If the lower-cased code1Param contains a fixed substring and getStoredValue2 returns
            // empty, the account-ID upload starts and the method returns. In that case the ad-load
            // report and listener notification come from AccountIdCallback instead of the code
            // below.
            if (lowerCode1Param.contains(TextDecoder.decode(new byte[]{}, 158)) && TextUtils.isEmpty(storedKkIdValue)) {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 74));
                oppoStoreAccountIdHandle(code1Param, thirdId);
                return;
            }

            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 161));

            // 上报广告加载成功
            AdSdkManager.getManager().reportAdLoad(code1Param, buyTag, 0);

            // 调用监听器
            if (mSolarAttributionResultListener != null) {
                mSolarAttributionResultListener.onFinish();
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 223));
            }

            // 更新标志位
            MmkvStore.putBoolean2(TextDecoder.decode(new byte[]{}, 104), true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.warn(TextDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 184) + throwable);
        }
    }

    /**
     * 设置购买渠道信息
     * @param channel 渠道名称
     * @param tag 渠道标签
     */
    final void setBuyChannel(String channel, String tag) {
        // Package-private so AccountIdCallback can call it; the tag is passed through unchanged,
        // so an empty tag means no decoded channel was found.
        AdSdkManager.getManager().reportAdLoad(channel, tag, 0);
    }

    // 事件处理方法（未实现）
    @Override
    public void event(Context context, String event) {

    }

    @Override
    public void event(Context context, String event, String value) {

    }

    @Override
    public void event(Context context, String event, HashMap<String, String> parameters) {

    }

    @Override
    public void pay(double sum, String currency, int quantity, double unitPrice, int count) {

    }

    @Override
    public void pay(double revenue, double age, int count) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * 处理事件上报
     * @param event 事件名称
     */
    private void reportTj(String event) {
        //特定事件只上报一次
        if (event.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 122))) {
            int fUseReport = MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 120), 0);
            if (fUseReport != 0) {
                Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 150), TextDecoder.decode(new byte[]{}, 211));
                return;
            }
            event = TextDecoder.decode(new byte[]{}, 103);
            MmkvStore.putInt2(StringDecoder.decode(new byte[]{}, 36), 1);
        }

        //判断sdk初始化是否成功，初始化成功直接上报业务接口，否则将信息存放到缓存中
        if (!isSolarInitSuccess) {
            //队列存在时加入队列
            if (eventQueue != null) {
                eventQueue.add(event);
            }
        } else {
            //sdk以及初始化成功上报数据
            trackSoarEngine(event);
        }
        reportkafka(event);
    }

    /**
     * 上报事件到Kafka
     * @param event 事件名称
     */
    private void reportkafka(String event) {
        //特定事件不进行默认上报打点
        if (TextDecoder.decode(new byte[]{}, 160).equals(event)
                || TextDecoder.decode(new byte[]{}, 22).equals(event)
                || StringDecoder.decode(new byte[]{}, 80).equals(event)
                || StringDecoder.decode(new byte[]{}, 140).equals(event)) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 85), TextDecoder.decode(new byte[]{}, 92));
            return;
        }
        // The flag key is a fixed prefix plus the event name, so each distinct name is reported at
        // most once. The flag is written only after a report is actually made, so a null reporter
        // lets a later call try again.
        String tkSaveKey = TextDecoder.decode(new byte[]{}, 129) + event;
        boolean tkHasReport = MmkvStore.getBoolean2(tkSaveKey, false);
        if (tkHasReport) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 37), event + TextDecoder.decode(new byte[]{}, 55));
            return;
        }
        //打点上报处理
        if (ReportCenter.reporter != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextDecoder.decode(new byte[]{}, 139), event);
            String deviceId = DeviceInfo.getSavedReferrer();
            params.put(TextDecoder.decode(new byte[]{}, 220), deviceId);
            String userId = DeviceInfo.getSavedUserId();
            params.put(TextDecoder.decode(new byte[]{}, 249), userId);
            String storedBrand = DeviceInfo.getStoredBrand();
            params.put(StringDecoder.decode(new byte[]{}, 248), storedBrand);
            String deviceKey = DeviceInfo.getCachedIdentifier();
            params.put(TextDecoder.decode(new byte[]{}, 121), deviceKey);
            // The report goes to ReportCenter.reporter with the manager's context and a fixed
            // name, carrying the event and four values read from DeviceInfo.
            ReportCenter.reporter.report(AdSdkManager.getManager().getContext(), StringDecoder.decode(new byte[]{}, 191), params);
            MmkvStore.putBoolean2(tkSaveKey, true);
        }
    }

    /**
     * 追踪事件到Solar引擎
     * @param event 事件名称
     */
    private void trackSoarEngine(String event) {
        try {
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 33) + event);
            // Names are compared ignoring case: one name becomes a SolarEngine registration event,
            // another a purchase event with fixed values, and every other name a custom event
            // named by the string itself.
            if (event.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 229))) {
                final SERegisterEventModel registerEventModel = new SERegisterEventModel(StringDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 21), null); // 注册事件上报
                SolarEngineManager.getInstance().trackAppRegister(registerEventModel);
            } else if (event.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 245))) {
                final SEPurchaseEventModel purchaseEventModel = new SEPurchaseEventModel("",
                        1.0, TextDecoder.decode(new byte[]{}, 98), "", "",
                        "", 1, 1, "", null); // 购买事件上报
                SolarEngineManager.getInstance().trackPurchase(purchaseEventModel);
            } else {
                final SECustomEventModel customEventModel = new SECustomEventModel(event, null, null);
                SolarEngineManager.getInstance().track(customEventModel);
            }
        } catch (Throwable throwable) {
            // SolarEngine exceptions are printed and swallowed, so one failing event does not stop
            // the replay loop in the initialization callback.
            throwable.printStackTrace();
        }
    }

    /**
     * Replaces the one static listener shared by every instance and by AccountIdCallback; passing
     * null turns the finish notifications off.
     */
    public static void setSolarAttributionResultListener(FinishListener mSolarAttributionResultListener) {
        SolarAttributionSdk.mSolarAttributionResultListener = mSolarAttributionResultListener;
    }
}

/*
 * Holds a process-wide remote configuration as static fields and fills them from two sources.
 * registerConfigListener reads five boolean switches from com.app.sdk.RemoteConfig whenever the ad
 * SDK manager reports a READY event from the SERVER source. scheduleConfigFetch posts one delayed
 * task that parses the AdConfig raw JSON, stores its top-level values, and then parses four of its
 * string values as nested JSON objects. The getters, peek methods and setters read and write the
 * same static fields, so values set by either path are visible to any caller afterwards. Every
 * parsed value is also written to Logger2.debugWithStack under the class's log tag.
 */
package app.core.config.remote;

import android.text.TextUtils;

import app.ads.manager.AdSdkManager;
import app.ads.manager.ConfigEvent;
import app.ads.manager.ConfigSource;
import app.core.sdk.ads.model.AdConfig;
import app.core.sdk.util.common.Logger2;
import app.assets.archive.MainThread2;
import app.text.codec.core.impl.TextDecoder;

import com.chi.lp.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Tag passed to every Logger2 call in this class; the anonymous listener and task read it
     * through getLogTag.
     */
    private static String logTag = "RemoteConfig";

    /**
     * Filled from a top-level integer key by scheduleConfigFetch; the task logs one of two
     * messages depending on whether it equals 1.
     */
    private static int sessionId;

    /**
     * Boolean switches from the fetched JSON. Each is true when its key holds a non-zero integer.
     * A missing or non-numeric value gives 0 and so false; for example 2 gives true.
     */
    private static boolean optOut;
    private static boolean enabled;
    private static int pageSize;
    private static int port;
    private static int pingInterval;
    private static int shardIndex;
    private static int readTimeout;
    private static boolean analyticsOn;
    private static boolean trackingEnabled;
    /**
     * Has no initializer, so it is null until scheduleConfigFetch runs, unlike the string fields
     * below that start as "". TextUtils.isEmpty treats null as empty, so the nested parse is
     * skipped in both cases.
     */
    private static String rawPayload;
    private static String region = "";
    private static String fallbackUrl = "";
    private static String authToken = "";
    private static int maxConnections;
    private static String extraJson = "";
    private static String apiHost = "";
    /**
     * Holds a nested JSON object as text. The task stores it first and parses it later for
     * userAgent, packageName, region and deviceId.
     */
    private static String jsonBlockB = "";
    private static String serverUrl = "";
    /**
     * Top-level values read after the four nested blocks. If a nested block throws, the catch
     * skips these assignments and they keep their earlier values.
     */
    private static int timeoutSec;
    private static int syncInterval;
    private static int retryLimit;
    private static int retryDelay;
    private static int historyLimit;
    private static int reportInterval;
    private static int showCount;
    private static int maxCount;
    /**
     * Switches set by the server-ready listener rather than by the JSON fetch. Each is false until
     * a READY event from SERVER arrives.
     */
    private static boolean crashReport;
    private static boolean debugMode;
    private static boolean autoUpdate;
    private static boolean verbose;
    private static boolean notifyEnabled;

    /**
     * The -1 initializers match the -1 fallback used when parsing the nested rawPayload object, so
     * -1 means no value whether or not a parse ran. If rawPayload is empty, the fields are not
     * touched at all.
     */
    private static int minVersion = -1;
    private static int versionLimit = -1;
    private static int pushMode = -1;
    private static int lastVersion = -1;

    private static String userAgent = "";
    private static String packageName = "";
    private static String deviceId = "";

    /**
     * Unlike the -1 defaults above, these start at 0 but receive -1 when a parse runs and the key
     * is missing. For example, priority reads 0 before any fetch and -1 after a fetch whose
     * extraJson object lacks that key.
     */
    private static int priority;
    private static int resultCode;
    private static int dataVersion;
    private static int maxBytes;

    /**
     * Filled from the JSON object held in apiHost, with the same 0-before, -1-if-missing pattern
     * as the group above.
     */
    private static int maxRetry;
    private static int cacheTtl;
    private static int level;
    private static int cacheMode;

    /**
     * Each of these five methods logs a decoded label followed by the current field value, then
     * returns the value unchanged. They read the same fields as the plain getters, so they only
     * add a log entry.
     */
    public static boolean logAnalyticsOn() {
        Logger2.debugWithStack(logTag, TextDecoder.decode(new byte[]{}, 172) + analyticsOn);
        return analyticsOn;
    }

    /**
     * Returns the raw apiHost string. scheduleConfigFetch also parses this same string as a JSON
     * object for the maxRetry group.
     */
    public static String logApiHost() {
        Logger2.debugWithStack(logTag, TextDecoder.decode(new byte[]{}, 17) + apiHost);
        return apiHost;
    }

    public static boolean logEnabled() {
        Logger2.debugWithStack(logTag, StringDecoder.decode(new byte[]{}, 176) + enabled);
        return enabled;
    }

    public static boolean logOptOut() {
        Logger2.debugWithStack(logTag, StringDecoder.decode(new byte[]{}, 66) + optOut);
        return optOut;
    }

    public static boolean logTrackingEnabled() {
        Logger2.debugWithStack(logTag, TextDecoder.decode(new byte[]{}, 0) + trackingEnabled);
        return trackingEnabled;
    }

    // Reads the remote switches once the SDK reports its config as ready.
    public static void registerConfigListener() {
        // Logged once, when the listener is registered, not when it fires.
        Logger2.debugWithStack(logTag, TextDecoder.decode(new byte[]{}, 81));
        // The callback runs each time the manager reports an event. Every READY from SERVER
        // re-reads all five values and overwrites the previous ones.
        AdSdkManager.getManager().addStateListener(new AdSdkManager.StateListener() {
            @Override
            public void onEvent(ConfigEvent event, ConfigSource source) {
                // Any other event or source is ignored, so the five switches keep their current
                // values, which is false if they were never set.
                if (event == ConfigEvent.READY && source == ConfigSource.SERVER) {
                    // Each switch becomes true only when the config value for its key equals the
                    // decoded constant passed to equals. Any other value makes it false.
                    RemoteConfig.setCrashReport(com.app.sdk.RemoteConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 140)).equals(TextDecoder.decode(new byte[]{}, 30)));
                    RemoteConfig.setAutoUpdate(com.app.sdk.RemoteConfig.getConfigValue(TextDecoder.decode(new byte[]{}, 254)).equals(TextDecoder.decode(new byte[]{}, 59)));
                    RemoteConfig.setDebugMode(com.app.sdk.RemoteConfig.getConfigValue(TextDecoder.decode(new byte[]{}, 89)).equals(TextDecoder.decode(new byte[]{}, 55)));
                    RemoteConfig.setVerbose(com.app.sdk.RemoteConfig.getConfigValue(TextDecoder.decode(new byte[]{}, 4)).equals(StringDecoder.decode(new byte[]{}, 237)));
                    RemoteConfig.setNotifyEnabled(com.app.sdk.RemoteConfig.getConfigValue(StringDecoder.decode(new byte[]{}, 89)).equals(StringDecoder.decode(new byte[]{}, 133)));
                    // Each line logs one of two messages chosen by the switch's new value.
                    Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.peekCrashReport() ? StringDecoder.decode(new byte[]{}, 210) : TextDecoder.decode(new byte[]{}, 84));
                    Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.peekDebugMode() ? TextDecoder.decode(new byte[]{}, 140) : StringDecoder.decode(new byte[]{}, 152));
                    Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.isAutoUpdate() ? StringDecoder.decode(new byte[]{}, 44) : TextDecoder.decode(new byte[]{}, 22));
                    Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.isAutoUpdate() ? TextDecoder.decode(new byte[]{}, 75) : TextDecoder.decode(new byte[]{}, 46));
                }
            }
        });
    }

    // Loads the SDK's fetched config JSON into the static fields after a delay.
    public static void scheduleConfigFetch() {
        // Only one task is posted per call, after the 7000 delay given to postDelayed2. Nothing
        // retries if the config is not yet available when the task runs.
        MainThread2.postDelayed2(new Runnable() {
            @Override
            public void run() {
                AdConfig config = AdSdkManager.getManager().getAdConfig();
                // A null AdConfig or an empty raw JSON string means the task does nothing, so
                // every field keeps its current value.
                if (config != null) {
                    String json = config.getRawJson();
                    Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 144) + json);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // A malformed top-level string throws here and goes to the catch below
                            // before any field is set.
                            JSONObject obj = new JSONObject(json);
                            // optInt without a default returns 0 when the key is missing or not
                            // numeric, so these integers become 0 rather than -1.
                            RemoteConfig.setPageSize(obj.optInt(TextDecoder.decode(new byte[]{}, 253)));
                            RemoteConfig.setPort(obj.optInt(StringDecoder.decode(new byte[]{}, 128)));
                            RemoteConfig.setPingInterval(obj.optInt(TextDecoder.decode(new byte[]{}, 221)));
                            RemoteConfig.setShardIndex(obj.optInt(StringDecoder.decode(new byte[]{}, 90)));
                            RemoteConfig.setReadTimeout(obj.optInt(TextDecoder.decode(new byte[]{}, 177)));
                            // The explicit default of 0 means a missing key gives false. Any
                            // non-zero number, such as 1 or 3, gives true.
                            RemoteConfig.setAnalyticsOn(obj.optInt(StringDecoder.decode(new byte[]{}, 183), 0) != 0);
                            RemoteConfig.setOptOut(obj.optInt(TextDecoder.decode(new byte[]{}, 64), 0) != 0);
                            RemoteConfig.setEnabled(obj.optInt(StringDecoder.decode(new byte[]{}, 134), 0) != 0);
                            RemoteConfig.setTrackingEnabled(obj.optInt(StringDecoder.decode(new byte[]{}, 179), 0) != 0);
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 238) + RemoteConfig.isAnalyticsOn() + TextDecoder.decode(new byte[]{}, 78) + RemoteConfig.isOptOut() + StringDecoder.decode(new byte[]{}, 57) + RemoteConfig.isEnabled() + TextDecoder.decode(new byte[]{}, 245) + RemoteConfig.isTrackingEnabled());
                            // optString with a "" default makes rawPayload non-null from here on,
                            // even when the key is absent.
                            RemoteConfig.setRawPayload(obj.optString(TextDecoder.decode(new byte[]{}, 190), ""));
                            // The returned string is not stored anywhere. region is assigned only
                            // from the jsonBlockB object further down.
                            RemoteConfig.identity(obj.optString(TextDecoder.decode(new byte[]{}, 209)));
                            RemoteConfig.setFallbackUrl(obj.optString(StringDecoder.decode(new byte[]{}, 226), ""));
                            RemoteConfig.setAuthToken(obj.optString(TextDecoder.decode(new byte[]{}, 244), ""));
                            RemoteConfig.setMaxConnections(obj.optInt(TextDecoder.decode(new byte[]{}, 154)));
                            // These three strings are stored before they are parsed below. Each
                            // nested block reads its text back through its getter, so this order
                            // is needed.
                            RemoteConfig.setExtraJson(obj.optString(StringDecoder.decode(new byte[]{}, 37)));
                            RemoteConfig.setApiHost(obj.optString(StringDecoder.decode(new byte[]{}, 122)));
                            RemoteConfig.setJsonBlockB(obj.optString(TextDecoder.decode(new byte[]{}, 143)));
                            RemoteConfig.setSessionId(obj.optInt(TextDecoder.decode(new byte[]{}, 208)));
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 159) + RemoteConfig.peekMaxConnections());
                            // The two messages are picked by comparing the stored integer with 1.
                            // Any other value, including the default 0, takes the second message.
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.getSessionId() == 1 ? TextDecoder.decode(new byte[]{}, 43) : TextDecoder.decode(new byte[]{}, 171));
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), RemoteConfig.getShardIndex() == 1 ? StringDecoder.decode(new byte[]{}, 192) : TextDecoder.decode(new byte[]{}, 202));
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 51) + RemoteConfig.peekFallbackUrl());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 39) + RemoteConfig.peekAuthToken());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 65) + RemoteConfig.peekPingInterval());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 58) + RemoteConfig.peekReadTimeout());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 243) + RemoteConfig.isAnalyticsOn());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 45) + RemoteConfig.isOptOut());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 166) + RemoteConfig.peekPageSize() + StringDecoder.decode(new byte[]{}, 110) + RemoteConfig.peekPort());
                            // The nested block runs only when the payload string is non-empty. The
                            // version fields then receive -1 for any missing key.
                            if (!TextUtils.isEmpty(RemoteConfig.getRawPayload())) {
                                // An invalid nested string throws a JSONException. The catch then
                                // skips the remaining nested blocks and the top-level reads after
                                // them, while fields already set by earlier lines keep their new
                                // values.
                                JSONObject objA = new JSONObject(RemoteConfig.getRawPayload());
                                RemoteConfig.setMinVersion(objA.optInt(StringDecoder.decode(new byte[]{}, 158), -1));
                                RemoteConfig.setVersionLimit(objA.optInt(StringDecoder.decode(new byte[]{}, 15), -1));
                                RemoteConfig.setPushMode(objA.optInt(TextDecoder.decode(new byte[]{}, 120), -1));
                                RemoteConfig.setLastVersion(objA.optInt(TextDecoder.decode(new byte[]{}, 55), -1));
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 59) + RemoteConfig.getMinVersion());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 45) + RemoteConfig.getVersionLimit());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 137) + RemoteConfig.getPushMode());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 77) + RemoteConfig.peekLastVersion());
                            }
                            // Same pattern for the second nested object. optString without a
                            // default gives "" for a missing key, so these strings are never null
                            // after a parse.
                            if (!TextUtils.isEmpty(RemoteConfig.getJsonBlockB())) {
                                JSONObject objB = new JSONObject(RemoteConfig.getJsonBlockB());
                                RemoteConfig.setUserAgent(objB.optString(StringDecoder.decode(new byte[]{}, 16)));
                                RemoteConfig.setPackageName(objB.optString(TextDecoder.decode(new byte[]{}, 60)));
                                RemoteConfig.setRegion(objB.optString(TextDecoder.decode(new byte[]{}, 5)));
                                RemoteConfig.setDeviceId(objB.optString(TextDecoder.decode(new byte[]{}, 156)));
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 17) + RemoteConfig.getUserAgent());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 84) + RemoteConfig.peekPackageName());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 21) + RemoteConfig.getRegion());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 69) + RemoteConfig.getDeviceId());
                            }
                            // The extraJson object supplies priority, resultCode, dataVersion and
                            // maxBytes, each falling back to -1.
                            if (!TextUtils.isEmpty(RemoteConfig.getExtraJson())) {
                                JSONObject objC = new JSONObject(RemoteConfig.getExtraJson());
                                RemoteConfig.setPriority(objC.optInt(StringDecoder.decode(new byte[]{}, 138), -1));
                                RemoteConfig.setResultCode(objC.optInt(TextDecoder.decode(new byte[]{}, 183), -1));
                                RemoteConfig.setDataVersion(objC.optInt(TextDecoder.decode(new byte[]{}, 206), -1));
                                RemoteConfig.setMaxBytes(objC.optInt(StringDecoder.decode(new byte[]{}, 163), -1));
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 206) + RemoteConfig.peekPriority());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 204) + RemoteConfig.getResultCode());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 240) + RemoteConfig.getDataVersion());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 227) + RemoteConfig.peekMaxBytes());
                            }
                            if (!TextUtils.isEmpty(RemoteConfig.getApiHost())) {
                                JSONObject objD = new JSONObject(RemoteConfig.getApiHost());
                                RemoteConfig.setMaxRetry(objD.optInt(StringDecoder.decode(new byte[]{}, 2), -1));
                                RemoteConfig.setCacheTtl(objD.optInt(TextDecoder.decode(new byte[]{}, 125), -1));
                                RemoteConfig.setLevel(objD.optInt(StringDecoder.decode(new byte[]{}, 20), -1));
                                RemoteConfig.setCacheMode(objD.optInt(TextDecoder.decode(new byte[]{}, 144), -1));
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 130) + RemoteConfig.peekMaxRetry());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 86) + RemoteConfig.getCacheTtl());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 38) + RemoteConfig.getLevel());
                                Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 8) + RemoteConfig.peekCacheMode());
                            }
                            RemoteConfig.setHistoryLimit(obj.optInt(TextDecoder.decode(new byte[]{}, 136), -1));
                            RemoteConfig.setServerUrl(obj.optString(TextDecoder.decode(new byte[]{}, 232)));
                            RemoteConfig.setTimeoutSec(obj.optInt(StringDecoder.decode(new byte[]{}, 81), -1));
                            RemoteConfig.setSyncInterval(obj.optInt(TextDecoder.decode(new byte[]{}, 137), -1));
                            RemoteConfig.setRetryLimit(obj.optInt(TextDecoder.decode(new byte[]{}, 149)));
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 240) + RemoteConfig.peekHistoryLimit());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 44) + RemoteConfig.getServerUrl());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), StringDecoder.decode(new byte[]{}, 116) + RemoteConfig.peekTimeoutSec());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 48) + RemoteConfig.peekSyncInterval());
                            Logger2.debugWithStack(RemoteConfig.getLogTag(), TextDecoder.decode(new byte[]{}, 65) + RemoteConfig.peekRetryLimit());
                        } catch (Exception e) {
                            // Only the stack trace is printed. There is no rollback or retry, so
                            // the fields hold a mix of new and earlier values up to the step that
                            // failed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 7000L);
    }

    /**
     * peekSessionId and getSessionId return the same field. The other peek and get pairs in this
     * class are duplicates in the same way.
     */
    public static int peekSessionId() {
        return sessionId;
    }

    public static int getSessionId() {
        return sessionId;
    }

    /**
     * Each setter stores its argument and returns it unchanged, so a call can be used as an
     * expression. No setter validates or limits the range of its value.
     */
    public static int setSessionId(int sessionIdA) {
        sessionId = sessionIdA;
        return sessionIdA;
    }

    public static boolean isOptOut() {
        return optOut;
    }

    /**
     * The JSON task sets optOut, enabled, analyticsOn and trackingEnabled from non-zero integer
     * tests.
     */
    public static boolean setOptOut(boolean optOutA) {
        optOut = optOutA;
        return optOutA;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean setEnabled(boolean enabledA) {
        enabled = enabledA;
        return enabledA;
    }

    public static int getPageSize() {
        return pageSize;
    }

    /**
     * pageSize and port are logged together on one line by the fetch task.
     */
    public static int setPageSize(int pageSizeA) {
        pageSize = pageSizeA;
        return pageSizeA;
    }

    public static int peekPageSize() {
        return pageSize;
    }

    public static int getPort() {
        return port;
    }

    public static int setPort(int portA) {
        port = portA;
        return portA;
    }

    public static int peekPort() {
        return port;
    }

    public static int getPingInterval() {
        return pingInterval;
    }

    public static int peekPingInterval() {
        return pingInterval;
    }

    public static int setPingInterval(int pingIntervalA) {
        pingInterval = pingIntervalA;
        return pingIntervalA;
    }

    public static int getShardIndex() {
        return shardIndex;
    }

    /**
     * The fetch task chooses between two log messages by testing whether shardIndex equals 1, the
     * same test it uses for sessionId.
     */
    public static int setShardIndex(int shardIndexA) {
        shardIndex = shardIndexA;
        return shardIndexA;
    }

    public static int peekShardIndex() {
        return shardIndex;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static int setReadTimeout(int readTimeoutA) {
        readTimeout = readTimeoutA;
        return readTimeoutA;
    }

    public static int peekReadTimeout() {
        return readTimeout;
    }

    public static boolean isAnalyticsOn() {
        return analyticsOn;
    }

    public static boolean setAnalyticsOn(boolean analyticsOnA) {
        analyticsOn = analyticsOnA;
        return analyticsOnA;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean setTrackingEnabled(boolean on) {
        trackingEnabled = on;
        return on;
    }

    public static String getRawPayload() {
        return rawPayload;
    }

    /**
     * Accepts any string, including null. scheduleConfigFetch always passes a non-null value
     * because optString is given a "" default.
     */
    public static String setRawPayload(String payload) {
        rawPayload = payload;
        return payload;
    }

    /**
     * Returns its argument and touches no field.
     */
    public static String identity(String s) {
        return s;
    }

    public static String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * fallbackUrl and authToken start as "" and are set from top-level keys with a "" default, so
     * both stay non-null.
     */
    public static String peekFallbackUrl() {
        return fallbackUrl;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static String peekAuthToken() {
        return authToken;
    }

    public static int peekMaxConnections() {
        return maxConnections;
    }

    public static String getExtraJson() {
        return extraJson;
    }

    /**
     * The stored text is parsed as JSON only by scheduleConfigFetch. Setting it later through this
     * method does not trigger a new parse.
     */
    public static String setExtraJson(String extraJsonA) {
        extraJson = extraJsonA;
        return extraJsonA;
    }

    public static String getApiHost() {
        return apiHost;
    }

    /**
     * Changing apiHost through this setter does not re-derive maxRetry, cacheTtl, level or
     * cacheMode. Those are assigned only while the fetch task runs.
     */
    public static String setApiHost(String apiHostA) {
        apiHost = apiHostA;
        return apiHostA;
    }

    public static String getJsonBlockB() {
        return jsonBlockB;
    }

    /**
     * The stored value is parsed for the four device strings only inside the fetch task.
     */
    public static String setJsonBlockB(String jsonBlockBA) {
        jsonBlockB = jsonBlockBA;
        return jsonBlockBA;
    }

    public static String peekJsonBlockB() {
        return jsonBlockB;
    }

    public static int peekHistoryLimit() {
        return historyLimit;
    }

    public static String peekServerUrl() {
        return serverUrl;
    }

    public static int peekTimeoutSec() {
        return timeoutSec;
    }

    public static int peekSyncInterval() {
        return syncInterval;
    }

    public static String setFallbackUrl(String urlA) {
        fallbackUrl = urlA;
        return urlA;
    }

    public static String setAuthToken(String tokenA) {
        authToken = tokenA;
        return tokenA;
    }

    public static int setMaxConnections(int maxA) {
        maxConnections = maxA;
        return maxA;
    }

    /**
     * Receives -1 from the fetch task when its key is missing. The class's initial value is 0.
     */
    public static int setHistoryLimit(int historyLimitA) {
        historyLimit = historyLimitA;
        return historyLimitA;
    }

    public static String setServerUrl(String urlA) {
        serverUrl = urlA;
        return urlA;
    }

    public static int setTimeoutSec(int secA) {
        timeoutSec = secA;
        return secA;
    }

    /**
     * Stores whatever integer the caller passes. The fetch task passes -1 when the key is missing.
     */
    public static int setSyncInterval(int minA) {
        syncInterval = minA;
        return minA;
    }

    /**
     * Called by the fetch task with 0 for a missing key, not -1.
     */
    public static int setRetryLimit(int retryA) {
        retryLimit = retryA;
        return retryA;
    }

    public static String getRegion() {
        return region;
    }

    public static String peekRegion() {
        return region;
    }

    /**
     * Only the jsonBlockB block calls this, so region stays "" when that object is empty or lacks
     * its key.
     */
    public static String setRegion(String regionA) {
        region = regionA;
        return regionA;
    }

    /**
     * The four version setters are called only from the rawPayload block, with -1 for any missing
     * key.
     */
    public static int setMinVersion(int minVersionA) {
        minVersion = minVersionA;
        return minVersionA;
    }

    public static int setVersionLimit(int limitA) {
        versionLimit = limitA;
        return limitA;
    }

    public static int setPushMode(int modeA) {
        pushMode = modeA;
        return modeA;
    }

    public static int setLastVersion(int versionA) {
        lastVersion = versionA;
        return versionA;
    }

    public static int getMinVersion() {
        return minVersion;
    }

    public static int peekMinVersion() {
        return minVersion;
    }

    public static int getVersionLimit() {
        return versionLimit;
    }

    public static int peekVersionLimit() {
        return versionLimit;
    }

    public static int getPushMode() {
        return pushMode;
    }

    public static int peekPushMode() {
        return pushMode;
    }

    public static int getLastVersion() {
        return lastVersion;
    }

    public static int peekLastVersion() {
        return lastVersion;
    }

    /**
     * Called from the jsonBlockB block, where a missing key gives "" rather than null.
     */
    public static String setUserAgent(String uaA) {
        userAgent = uaA;
        return uaA;
    }

    public static String setPackageName(String packageNameA) {
        packageName = packageNameA;
        return packageNameA;
    }

    public static String setDeviceId(String deviceIdA) {
        deviceId = deviceIdA;
        return deviceIdA;
    }

    /**
     * dataVersion, resultCode and maxBytes come from the extraJson object, with -1 for missing
     * keys.
     */
    public static int setDataVersion(int versionA) {
        dataVersion = versionA;
        return versionA;
    }

    public static int setResultCode(int codeA) {
        resultCode = codeA;
        return codeA;
    }

    public static int setMaxBytes(int maxBytesA) {
        maxBytes = maxBytesA;
        return maxBytesA;
    }

    public static int getMaxRetry() {
        return maxRetry;
    }

    /**
     * maxRetry, cacheTtl, level and cacheMode are set only from the object parsed out of apiHost.
     */
    public static int setMaxRetry(int maxRetryA) {
        maxRetry = maxRetryA;
        return maxRetryA;
    }

    public static int getCacheTtl() {
        return cacheTtl;
    }

    public static int setCacheTtl(int ttlA) {
        cacheTtl = ttlA;
        return ttlA;
    }

    public static int getLevel() {
        return level;
    }

    public static int peekLevel() {
        return level;
    }

    public static int setLevel(int levelA) {
        level = levelA;
        return levelA;
    }

    public static int getCacheMode() {
        return cacheMode;
    }

    public static int setCacheMode(int modeA) {
        cacheMode = modeA;
        return modeA;
    }

    public static int peekMaxRetry() {
        return maxRetry;
    }

    public static int peekCacheTtl() {
        return cacheTtl;
    }

    public static int peekCacheMode() {
        return cacheMode;
    }

    public static boolean isCrashReport() {
        return crashReport;
    }

    public static boolean peekCrashReport() {
        return crashReport;
    }

    /**
     * Set only by the server-ready listener. The JSON fetch task never changes crashReport.
     */
    public static boolean setCrashReport(boolean crashReportA) {
        crashReport = crashReportA;
        return crashReportA;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static int getTimeoutSec() {
        return timeoutSec;
    }

    public static int getSyncInterval() {
        return syncInterval;
    }

    public static int getRetryLimit() {
        return retryLimit;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean peekDebugMode() {
        return debugMode;
    }

    /**
     * Set by the listener. Its value decides which of two messages is logged right after.
     */
    public static boolean setDebugMode(boolean debugModeA) {
        debugMode = debugModeA;
        return debugModeA;
    }

    public static boolean isAutoUpdate() {
        return autoUpdate;
    }

    public static boolean peekAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Set by the listener, which then logs a message chosen by isAutoUpdate.
     */
    public static boolean setAutoUpdate(boolean autoUpdateA) {
        autoUpdate = autoUpdateA;
        return autoUpdateA;
    }

    public static int peekRetryLimit() {
        return retryLimit;
    }

    public static int peekDataVersion() {
        return dataVersion;
    }

    public static int getDataVersion() {
        return dataVersion;
    }

    public static int peekResultCode() {
        return resultCode;
    }

    public static int getResultCode() {
        return resultCode;
    }

    public static int peekMaxBytes() {
        return maxBytes;
    }

    public static int getMaxBytes() {
        return maxBytes;
    }

    public static int getRetryDelay() {
        return retryDelay;
    }

    public static int getReportInterval() {
        return reportInterval;
    }

    public static int getShowCount() {
        return showCount;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static int getMaxConnections() {
        return maxConnections;
    }

    public static String peekUserAgent() {
        return userAgent;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String peekPackageName() {
        return packageName;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String peekDeviceId() {
        return deviceId;
    }

    /**
     * verbose and notifyEnabled are set by the listener but are not read back in its logging.
     */
    public static boolean setVerbose(boolean verboseA) {
        verbose = verboseA;
        return verboseA;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static boolean setNotifyEnabled(boolean notifyEnabledA) {
        notifyEnabled = notifyEnabledA;
        return notifyEnabledA;
    }

    public static boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    /**
     * Lets the anonymous listener and the delayed task use the same tag as the static log methods.
     */
    public static String getLogTag() {
        return logTag;
    }

    /**
     * Called from the extraJson block with -1 as the fallback.
     */
    public static int setPriority(int priorityA) {
        priority = priorityA;
        return priorityA;
    }

    public static int getPriority() {
        return priority;
    }

    public static int peekPriority() {
        return priority;
    }

    /**
     * Returns 0 before any fetch, and -1 after a fetch whose top-level JSON lacks the key.
     */
    public static int getHistoryLimit() {
        return historyLimit;
    }

}

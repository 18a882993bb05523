/*
 * Process-wide singleton that filters and samples report events. report() checks page, scene and
 * keyword. After init() it dispatches at once; while init is pending it queues the event. init()
 * stores the device provider, callback and parsed rule config, then flushes the queue. Dispatch
 * runs on the single-thread executor, picks the first rule whose device filter, context filter and
 * sampling threshold all pass, writes that rule's probability into the event and passes it to
 * ActionCache. pause() and resume() block and allow new reports.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ReportManager {
  /**
   * This flag is set only when init throws. While it is set and initialization has not completed,
   * report() drops events instead of queueing them.
   */
  private static final AtomicBoolean initFailed = new AtomicBoolean(false);
  /**
   * One draw in [0,1) per process is shared by every rule check, so a process is consistently
   * inside or outside a rule's sample. For example, 0.42 always passes a rule with probability 0.5
   * and always fails one with 0.3.
   */
  private static final float randomValue = new Random().nextFloat();
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  private final AtomicBoolean paused = new AtomicBoolean(false);
  /**
   * Null until an event arrives before init; addPending creates it lazily and flushPending drops
   * it.
   */
  private List<ReportEvent> pendingEvents;
  private DeviceInfoProvider deviceInfo;
  private ReportCallback callback;
  private StrategyConfig config;

  private ReportManager() {
  }

  public static ReportManager getInstance() {
    return Holder.get();
  }

  /**
   * init calls this only after the config, provider and callback are set, so every queued event is
   * matched against the final config.
   */
  private void flushPending() {
    List<ReportEvent> events = pendingEvents;
    if (events == null) return;  // 防空指针

    for (ReportEvent event : events) {
      dispatch(event);          // 将缓存的上报事件分发
    }

    // Clearing the list and nulling the reference releases the queue; later events dispatch
    // directly because initialized is already true.
    events.clear();
    pendingEvents = null;      // 释放引用
  }

  private void dispatch(ReportEvent event) {
    // If any piece is missing, the event is silently dropped. For example, a null or unparsable
    // baseRule leaves config null, so nothing is ever reported.
    if (config == null || ReportUtils2.isEmpty(config.rules) ||
        deviceInfo == null || callback == null) {
      return;                  // 配置不全跳过
    }

    // Matching and caching run on the single worker thread from ReportUtils2, so cached device
    // verdicts and ActionCache are touched one task at a time, in submission order.
    ReportUtils2.execute(new Task() {
      @Override
      public void doTask() {
        StrategyRule rule = matchRule(config, event);  // 匹配规则
        if (rule == null) return;

        event.setProbability(rule.probability);        // 写入上报
        // A reportType of 2 is passed as true and any other value as false; parseJson defaults
        // reportType to 1.
        ActionCache.addAction(event, rule.reportType == 2);
      }
    });
  }

  /**
   * The first matching rule wins, in list order. A rule matches only if its device filter passes,
   * its context filter passes, and its probability is above zero with randomValue <= probability.
   * The order of rules in the config therefore sets their priority.
   */
  private StrategyRule matchRule(StrategyConfig config, ReportEvent event) {
    List<StrategyRule> rules = config.rules;
    if (ReportUtils2.isEmpty(rules)) return null;

    for (StrategyRule rule : rules) {
      // 设备规则
      if (!checkDevice(rule.deviceFilter)) continue;
      // 匹配上下文
      if (!matchContext(rule.contextFilter, event)) continue;
      // 概率
      if (rule.probability > 0 && randomValue <= rule.probability) {
        return rule;
      }
    }
    return null;
  }

  /**
   * The result is memoized in filter.state: the first call computes and stores OK or STATE_DENIED,
   * and later calls only read it.
   */
  private boolean checkDevice(StrategyRule.DeviceFilter filter) {
    // 判断是否有过计算
    if (filter.state != StrategyRule.DeviceFilter.STATE_UNKNOWN) {
      return filter.isAllowed();
    }

    // Because && short-circuits, the later lookups are skipped once one check fails.
    boolean result = matchesAppId(filter) &&
        matchesSdkVersion(filter) &&
        matchesDeviceIds(filter);

    filter.setState(result);
    return filter.isAllowed();
  }

  private boolean matchesAppId(StrategyRule.DeviceFilter filter) {
    List<String> allowedAppIds = filter.appIds;
    // An absent or empty list means no restriction, so the check passes; the other filter lists
    // follow the same rule.
    if (ReportUtils2.isEmpty(allowedAppIds)) return true;

    for (String id : allowedAppIds) {
      if (TextUtils.equals(deviceInfo.getAppId(), id)) {
        return true;
      }
    }
    return false;
  }

  private boolean matchesSdkVersion(StrategyRule.DeviceFilter filter) {
    List<String> allowedVersions = filter.sdkVersions;
    if (ReportUtils2.isEmpty(allowedVersions)) return true;

    for (String version : allowedVersions) {
      if (TextUtils.equals(deviceInfo.getSdkVersion(), version)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The check passes if any listed id equals any of the four device identifiers, so one list can
   * mix kinds of identifier.
   */
  private boolean matchesDeviceIds(StrategyRule.DeviceFilter filter) {
    String androidId = deviceInfo.getAndroidId();
    String deviceId = deviceInfo.getDeviceId();
    String imei = deviceInfo.getImei();
    String oaid = deviceInfo.getOaid();
    List<String> ids = filter.deviceIds;

    if (ReportUtils2.isEmpty(ids)) return true;

    for (String id : ids) {
      if (TextUtils.equals(id, androidId))
        return true;

      if (TextUtils.equals(id, deviceId))
        return true;

      if (TextUtils.equals(id, imei))
        return true;

      if (TextUtils.equals(id, oaid))
        return true;
    }
    return false;
  }

  private boolean matchContext(StrategyRule.ContextFilter filter, ReportEvent event) {
    // All three checks must pass; a list that is absent in the context filter matches any value.
    return matchScene(filter, event.scene) &&
        matchPage(filter, event.page) &&
        matchKeyword(filter, event.keyword);
  }

  private static boolean matchScene(StrategyRule.ContextFilter filter, String sceneVal) {
    List<String> scenes = filter.scenes;
    if (ReportUtils2.isEmpty(scenes)) return true;

    for (String s : scenes) {
      if (TextUtils.equals(sceneVal, s)) return true;
    }
    return false;
  }

  private static boolean matchPage(StrategyRule.ContextFilter filter,
                                   String pageVal) {
    List<String> pages = filter.pages;
    if (ReportUtils2.isEmpty(pages)) return true;

    for (String p : pages) {
      if (TextUtils.equals(pageVal, p)) return true;
    }
    return false;
  }

  private static boolean matchKeyword(StrategyRule.ContextFilter filter,
                                      String keywordVal) {
    List<String> keywords = filter.keywords;
    if (ReportUtils2.isEmpty(keywords)) return true;

    for (String kw : keywords) {
      // Keywords match as substrings, unlike scene and page, which need exact equality. For
      // example, rule keyword "ab" matches event keyword "xaby". keywordVal is never null here
      // because report() rejects an empty keyword.
      if (keywordVal.contains(kw)) return true;
    }
    return false;
  }

  private void addPending(ReportEvent event) {
    if (pendingEvents == null) {
      pendingEvents = new CopyOnWriteArrayList<>();
    }
    pendingEvents.add(event);
  }

  /**
   * 初始化：保存设备信息与回调，解析规则配置，并分发初始化前缓存的事件
   */
  public final void init(String baseRule, DeviceInfoProvider device, ReportCallback callback) {
    // Once initialization succeeds, later calls return at once. A call after a failed attempt runs
    // again, because initialized stays false.
    if (initialized.get()) return;
    try {
      // 拼接随机值的调试信息
      new StringBuilder(StringDecoder.decode(new byte[]{}, 191)).append(randomValue);
      ReportUtils2.logDebug();

      // 初始化设备信息、监听器
      deviceInfo = device;
      this.callback = callback;
      // 解析并保存规则配置
      config = parseConfig(baseRule);

      // initialized is set before the flush, so events reported from here on go to dispatch
      // instead of into the queue being drained.
      initialized.set(true);
      flushPending();
    } catch (Throwable e) {
      // On failure the static flag is set, and events reported before a successful init are
      // discarded instead of queued.
      initFailed.set(true);
      ReportUtils2.logError();
    }
  }

  public final void report(String page,
                           String scene,
                           String keyword) {
    try {
      // Any empty argument drops the report; this is also what keeps matchKeyword from ever seeing
      // a null keyword.
      if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(page) ||
          TextUtils.isEmpty(keyword)) {
        return;
      }

      if (paused.get()) {
        ReportUtils2.logDebug();
        return;
      }

      ReportEvent event =
          ReportEvent.create().setScene(scene).setPage(page).setKeyword(keyword);

      // There are three outcomes: if initialized, dispatch now; if not yet initialized and no
      // failure occurred, queue the event; if init failed, drop it.
      if (initialized.get()) {
        dispatch(event);
      } else if (!initFailed.get()) {
        ReportUtils2.logDebug();
        addPending(event);
      }
    } catch (Throwable e) {
      ReportUtils2.logError();
    }
  }

  /**
   * Returns null for empty input or any parse error; a null config makes dispatch drop every event
   * and makes flush do nothing.
   */
  private static StrategyConfig parseConfig(String ruleJson) {
    try {
      if (TextUtils.isEmpty(ruleJson)) return null;

      JSONObject json = new JSONObject(ruleJson);
      StrategyConfig config = new StrategyConfig();
      config.parseJson(json);
      return config;
    } catch (Throwable e) {
      ReportUtils2.logError();
    }
    return null;
  }

  public final synchronized void pause() {
    paused.set(true);
  }

  public final void flush() {
    if (initialized.get() && config != null) {
      ReportUtils2.logDebug();
      // ActionCache is reached only after a successful init that produced a non-null config.
      ActionCache.flushIfDue();
    }
  }

  public final DeviceInfoProvider getDeviceInfo() {
    return deviceInfo;
  }

  public final ReportCallback getCallback() {
    return callback;
  }

  public final synchronized void resume() {
    paused.set(false);
  }

  public final long getInterval() {
    // Requires a non-null config, which exists only when init parsed baseRule; otherwise this
    // throws. The result falls back to 5000 for values that are not positive.
    return config.getInterval();
  }

  /**
   * Holder idiom: INSTANCE is created when Holder is first loaded, on the first get(), and JVM
   * class initialization makes that creation thread-safe.
   */
  public static final class Holder {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager get() {
      return INSTANCE;
    }
  }

}

/*
 * Decides whether the SDK stays switched on for this app, version, host and device, using a JSON
 * switch config fetched through ConfigService. init parses the config once on a background task
 * and then calls reload. reload builds a bit mask of the configured rules, checks them against the
 * package name, version code, a host string and device ID, and saves the result in Prefs. Once
 * init has started, isEnabled returns the in-memory result; before that it returns the saved
 * result, or true if none was saved. The switch turns off only when every configured rule matches.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.core.response.base.JsonResponseItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class SwitchManager {

  /**
   * Holds what the config service reported for isSwitchConfigEnabled during init.
   */
  private static boolean loaded;

  private static SwitchConfig config;

  /**
   * Set at the start of the first init task; isEnabled also uses it to choose between the
   * in-memory value and Prefs.
   */
  private static final AtomicBoolean initialized = new AtomicBoolean(false);

  /**
   * SDK开关
   */
  private static boolean enabled = true;

  /**
   * 标识
   */
  private static final int FLAG_APP_WHITELIST = 1 << 0;

  private static final int FLAG_APP_VERSION = 1 << 1;

  private static final int FLAG_HOST_WHITELIST = 1 << 2;

  private static final int FLAG_DEVICE_WHITELIST = 1 << 3;

  /**
   * 重置
   */
  public static void reload() {
    applyConfig();
  }

  /**
   * 在子线程进行初始化
   */
  public static void init() {
    TaskExecutor.execute(new Task() {
      @Override
      public void doTask() {
        // getAndSet lets only the first task parse; later init calls return at once.
        if (getInitGuard().getAndSet(true)) {
          return;
        }
        try {
          // A fresh config replaces any earlier one before parsing.
          setConfig(new SwitchConfig());
          setLoaded(ServiceProvider.get(ConfigService.class).isSwitchConfigEnabled());
          String value = ServiceProvider.get(ConfigService.class).getSwitchConfig();
          // If the service switch is off, the SDK is disabled. If it is on but no config text is
          // given, enabled becomes true. Neither case writes to Prefs.
          if (!isLoaded() || TextUtils.isEmpty(value)) {
            setEnabled(isLoaded());
            return;
          }
          JSONObject jsonObject = new JSONObject(value);
          // Fills the rule fields from the JSON; reload then checks them and saves the outcome.
          getConfig().parseJson(jsonObject);
          reload();
        } catch (Throwable ignored) {
        }
      }
    });
  }

  private static void applyConfig() {
    // Starts from enabled. With no config yet, the result stays true and nothing is saved.
    enabled = true;
    if (getConfig() == null) {
      return;
    }
    // Bit i is set for each rule that has data. For example, an app whitelist plus a host
    // whitelist give 0b101 = 5.
    final int clearValue = computeFlags();
    checkFlags(clearValue);
    Prefs.putBoolean(ByteStrings.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 187), enabled);
  }

  /**
   * An empty list or a minVersion of 0 means that rule is not configured.
   */
  private static int computeFlags() {
    int result = 0;
    if (!getConfig().appWhitelist.isEmpty()) {
      result |= FLAG_APP_WHITELIST;
    }
    if (getConfig().minVersion != 0) {
      result |= FLAG_APP_VERSION;
    }
    if (!getConfig().hostWhitelist.isEmpty()) {
      result |= FLAG_HOST_WHITELIST;
    }
    if (!getConfig().deviceWhitelist.isEmpty()) {
      result |= FLAG_DEVICE_WHITELIST;
    }
    return result;
  }

  public static boolean isEnabled() {
    if (getInitGuard().get()) {
      return enabled;
    }
    // Before init, falls back to the value saved by the last applyConfig, or true if none was
    // saved.
    return Prefs.getBoolean(StringDecoder.decode(new byte[]{}, 50), ByteStrings.decode(new byte[]{}, 247), true);
  }

  public static AtomicBoolean getInitGuard() {
    return initialized;
  }

  public static boolean isLoaded() {
    return loaded;
  }

  public static SwitchConfig getConfig() {
    return config;
  }

  /**
   * Each setter returns the value it stores.
   */
  public static SwitchConfig setConfig(SwitchConfig switchConfig) {
    config = switchConfig;
    return switchConfig;
  }

  public static boolean setLoaded(boolean switchLoaded) {
    loaded = switchLoaded;
    return switchLoaded;
  }

  public static boolean setEnabled(boolean switchEnabled) {
    enabled = switchEnabled;
    return switchEnabled;
  }

  /**
   * Walks the set bits from lowest to highest. Each bit clears enabled, and checkFlag sets it back
   * when its rule does not match, which ends the loop. So enabled ends false only if every
   * configured rule matches. For mask 5 the binary string "101" has length 3: bit 0 checks the
   * package, bit 1 is skipped, and bit 2 checks the host.
   */
  private static void checkFlags(int clearSaveFlags) {
    String binaryClearSaveFlags = Integer.toBinaryString(clearSaveFlags);
    for (int i = 0; i < binaryClearSaveFlags.length(); i++) {
      if ((clearSaveFlags & (1 << i)) == 0) {
        continue;
      }
      enabled = false;
      checkFlag(i);
      if (enabled) {
        return;
      }
    }
  }

  private static void checkFlag(int position) {
    switch (position) {
      case 0: {
        if (!getConfig().appWhitelist.contains(DeviceInfo.getPackageName())) {
          enabled = true;
        }
        break;
      }
      case 1: {
        // The version rule matches, keeping the SDK off, only when the app's version code is at
        // most minVersion.
        if (getConfig().minVersion < DeviceInfo.getVersionCode()) {
          enabled = true;
        }
        break;
      }
      case 2: {
        // Compares a constant string against the host list.
        if (!getConfig().hostWhitelist.contains(ByteStrings.decode(new byte[]{}, 177))) {
          enabled = true;
        }
        break;
      }
      case 3: {
        if (!getConfig().deviceWhitelist.contains(DeviceInfo.getDeviceId())) {
          enabled = true;
        }
        break;
      }
    }
  }

  /**
   * Rule data parsed from the switch JSON. An empty list or a minVersion of 0 leaves that rule
   * out.
   */
  @KsJson
  public static class SwitchConfig extends JsonResponseItem {

    /**
     * SDK对宿主的版本控制：版本号
     */
    public int minVersion;

    /**
     * SDK对宿主的版本控制：应用包名列表
     */
    public List<String> appWhitelist;

    /**
     * SDK对宿主的版本控制：宿主列表
     */
    public List<String> hostWhitelist;

    /**
     * SDK对设备的限制：设备列表
     */
    public List<String> deviceWhitelist;

  }
}

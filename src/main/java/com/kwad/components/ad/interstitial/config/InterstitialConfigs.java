/*
 * Declares the interstitial ad's remotely configurable settings, each a static IntConfigItem or
 * BooleanConfigItem built from a key and a default value. Calling init runs no code of its own. As
 * a first use of the class, it makes Java run every static field initializer, so all nine items
 * exist once ConfigManager2 invokes it through initConfigList.
 */
package com.kwad.components.ad.interstitial.config;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

public final class InterstitialConfigs {
    /**
     * The second constructor argument is each item's default: 0 for most counts and intervals, 1
     * for frequencyControlSwitch, 999 for maxCacheSize, 3 for maxPreloadCount and false for
     * enableCache.
     */
    public static IntConfigItem dailyShowLimit = new IntConfigItem(StringDecoder.decode(new byte[]{}, 17), 0);
    public static IntConfigItem dailyCloseLimit = new IntConfigItem(StringDecoder.decode(new byte[]{}, 126), 0);
    public static IntConfigItem frequencyControlSwitch = new IntConfigItem(StringDecoder.decode(new byte[]{}, 22), 1);
    public static IntConfigItem minShowInterval = new IntConfigItem(StringDecryptor.decode(new byte[]{}, 68), 0);
    public static IntConfigItem maxCacheSize = new IntConfigItem(StringDecoder.decode(new byte[]{}, 233), 999);
    public static IntConfigItem preloadTimeout = new IntConfigItem(StringDecryptor.decode(new byte[]{}, 131), 0);
    public static BooleanConfigItem enableCache = new BooleanConfigItem(StringDecryptor.decode(new byte[]{}, 95), false);
    public static IntConfigItem reportInterval = new IntConfigItem(StringDecryptor.decode(new byte[]{}, 82), 0);
    public static IntConfigItem maxPreloadCount = new IntConfigItem(StringDecryptor.decode(new byte[]{}, 246), 3);

    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {
    }
}

/*
 * Declares three static integer config items with defaults 0, 5 and 0, whose keys are decoded when
 * the class loads.
 */
package com.kwad.components.ad.fullscreen.config;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.IntConfigItem;

import strings.guard.codec.runtime.core.StringCipher;

public final class FullscreenConfig {
    public static IntConfigItem sameDayCountConfig;
    public static IntConfigItem maxCountConfig;
    public static IntConfigItem cooldownConfig;

    static {
        Integer integer;
        // The assignment expression boxes 0 into integer, so the first and third items share that
        // same Integer default.
        sameDayCountConfig = new IntConfigItem(StringDecoder.decode(new byte[]{}, 206), integer = 0);
        maxCountConfig = new IntConfigItem(StringCipher.decrypt(new byte[]{}, 6), 5);
        cooldownConfig = new IntConfigItem(StringCipher.decrypt(new byte[]{}, 68), integer);
    }

    /**
     * Calling this empty static method forces class initialization, which runs the static block
     * above.
     */
    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {
    }
}

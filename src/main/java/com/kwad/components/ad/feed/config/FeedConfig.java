/*
 * Declares two feed ad settings, an on/off switch for the click guide and a whole-number shake
 * setting. Each is a config item built from a decoded key and a default value.
 */
package com.kwad.components.ad.feed.config;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

public final class FeedConfig {

    /**
     * Empty body; per the annotation, ConfigManager2's initConfigList calls it, so loading this
     * class creates the static items below.
     */
    @InvokeBy(
            invokerClass = ConfigManager2.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }

    /**
     * Starts as false until a configured value replaces it.
     */
    public static BooleanConfigItem clickGuideConfig =
            new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 198), false);
    /**
     * Starts as 0 until a configured value replaces it.
     */
    public static IntConfigItem feedShakeConfig =
            new IntConfigItem(StringDecoder.decode(new byte[]{}, 227), 0);
}

/*
 * Holds the reward component's remote-config entries as public static config items, each built
 * from a decoded key and a second constructor argument used as its starting value. Loading the
 * class runs the static block, which assigns all eighteen fields. init() has an empty body, so
 * calling it only forces that load. The annotation ties init() to ConfigManager2's initConfigList,
 * and other code then reads the items straight from the static fields.
 */
package com.kwad.components.ad.reward.config;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

public final class RewardConfig {
    // Empty on purpose: calling it loads the class and runs the static initializer below.
    @InvokeBy(invokerClass = ConfigManager2.class, methodId = "initConfigList")
    public static void init() {
    }

    static {
        // Fields are assigned here before their declarations further down. Java allows a static
        // field to be assigned by simple name ahead of its declaration, and since those
        // declarations carry no initializer, nothing resets these values afterwards. Static
        // initializers run in textual order, so adding "= null" to any declaration below would
        // overwrite the item built here.
        rewardCountLimit = new IntConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 176), 0);
        rewardDelayA = new IntConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 200), 15);
        rewardDelayB = new IntConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 230), 0);
        rewardEnabled = new BooleanConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 40), false);
        rewardTitleText = new StringConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 38), "");
        rewardSubText = new StringConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 176), "");
        rewardDelayC = new IntConfigItem(StringDecoder.decode(new byte[]{}, 170), 0);
        rewardTimeoutMillis = new IntConfigItem(StringDecoder.decode(new byte[]{}, 94), 0);
        rewardRetryCount = new IntConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 179), 0);
        // Most items start at zero, false or an empty string. The exceptions are rewardDelayA at
        // 15, rewardMaxCount at 3000 and rewardFrequency at 1, passed as the second constructor
        // argument.
        rewardMaxCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 44), 3000);
        rewardFrequency = new IntConfigItem(StringDecoder.decode(new byte[]{}, 39), 1);
        // rewardRatio is the only float item and starts at 0.0f.
        rewardRatio = new FloatConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 140), 0.0f);
        rewardAutoClose = new BooleanConfigItem(StringDecoder.decode(new byte[]{}, 207), false);
        rewardStartCount = new IntConfigItem(StringDecoder.decode(new byte[]{}, 200), 0);
        rewardSkipEnabled = new BooleanConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 226), false);
        rewardWaitSeconds = new IntConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 209), 0);
        rewardShowEnabled = new BooleanConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 244), false);
        rewardLogEnabled = new BooleanConfigItem(stringcrypt.runtime.support.codec.impl.StringDecoder.decode(new byte[]{}, 37), false);
    }

    /**
     * These declarations only name the fields; their values always come from the static block
     * above, and any reader that touches this class triggers that block first.
     */
    public static IntConfigItem rewardCountLimit;
    public static BooleanConfigItem rewardEnabled;
    public static StringConfigItem rewardTitleText;
    public static StringConfigItem rewardSubText;

    public static IntConfigItem rewardDelayA;

    public static IntConfigItem rewardDelayB;

    public static IntConfigItem rewardDelayC;

    public static IntConfigItem rewardTimeoutMillis;

    public static IntConfigItem rewardRetryCount;

    public static FloatConfigItem rewardRatio;

    public static IntConfigItem rewardMaxCount;

    public static BooleanConfigItem rewardAutoClose;

    public static IntConfigItem rewardFrequency;

    public static IntConfigItem rewardStartCount;

    public static BooleanConfigItem rewardSkipEnabled;
    public static IntConfigItem rewardWaitSeconds;

    public static BooleanConfigItem rewardShowEnabled;
    public static BooleanConfigItem rewardLogEnabled;

}

// Stand-in for the ad SDK's tips config group: a JSON object on the server under "tipsConfig", kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class TipsConfigItem extends PairConfigItem {
    public TipsConfigItem() {
        super("tipsConfig", "");
    }
}

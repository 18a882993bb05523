// Stand-in for the ad SDK's click config group: a JSON object on the server under "clickConfig", kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class ClickConfigItem extends PairConfigItem {
    public ClickConfigItem() {
        super("clickConfig", "");
    }
}

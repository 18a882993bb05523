// Stand-in for the ad SDK's toggle config group: a JSON object on the server under "toggleConfig", kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class ToggleConfigItem extends PairConfigItem {
    public ToggleConfigItem() {
        super("toggleConfig", "");
    }
}

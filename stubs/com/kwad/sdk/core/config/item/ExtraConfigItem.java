// Stand-in for the ad SDK's extra config group: a JSON object on the server under "extraConfig", kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class ExtraConfigItem extends PairConfigItem {
    public ExtraConfigItem() {
        super("extraConfig", "");
    }
}

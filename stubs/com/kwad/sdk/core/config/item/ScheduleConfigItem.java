// Stand-in for the ad SDK's schedule config item: a JSON object on the server, kept as its JSON text.
package com.kwad.sdk.core.config.item;

public class ScheduleConfigItem extends PairConfigItem {
    public ScheduleConfigItem(String key) {
        super(key, "");
    }
}

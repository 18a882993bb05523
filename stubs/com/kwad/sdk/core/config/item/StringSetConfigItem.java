// Stand-in for the bundled ad SDK's StringSetConfigItem class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class StringSetConfigItem {
    public final String key;
    public StringSetConfigItem(String key) {
        this.key = key;
    }

    public static class ItemConfig extends JsonResponseItem {
        public int firstValue;
        public int secondValue;
    }
}

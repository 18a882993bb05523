// Stand-in for the bundled ad SDK's DownloadConfigItem class holding the models: the fields its JSON parsers read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DownloadConfigItem {
    public static class ConfigItemInfo extends JsonResponseItem {
        public String configKey;
        public String configValue;
    }
}

// Stand-in for the bundled ad SDK's RewardInfoHolder class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RewardInfoHolder {
    public static class TitleBarInfo extends JsonResponseItem {
        public int style;
        public String title;
        public String subText;
        public String buttonText;
        public String descText;
        public String actionText;
        public String iconUrl;
        public String closeText;
        public String hintText;
        public String tipText;
    }
}

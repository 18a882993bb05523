// Stand-in for the bundled ad SDK's InstallActivateReminderConfigItem class holding the models: the fields its JSON parsers read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class InstallActivateReminderConfigItem {
    public static class InstallActivateReminderConfig extends JsonResponseItem {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}

package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class InstallActivateReminderConfigItem {
    public static final class InstallActivateReminderConfig extends ResponseItem {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}

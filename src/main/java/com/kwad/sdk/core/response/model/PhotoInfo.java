/*
 * A data holder with a raw String and two nested blocks: BaseInfo, with counts, sizes and text
 * fields, and VideoInfo, with a URL, integer dimensions and four double ratios. Both nested
 * references start null and every scalar starts at zero or false, so readers check baseInfo and
 * videoInfo before use.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code PhotoInfoConverter} reads and writes.
 */
public class PhotoInfo extends ResponseItem {
    /**
     * Stored next to the typed blocks; nothing here keeps it in step with them.
     */
    public String mOriginJString;
    public BaseInfo baseInfo;
    public VideoInfo videoInfo;

    public static final class BaseInfo extends ResponseItem {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public int photoDescribeSize;
        public int photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    public static final class VideoInfo extends ResponseItem {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        /**
         * These four ratios are doubles, unlike the int width and height above, so fractional
         * values are stored as given.
         */
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}

/*
 * A data tree rooted at AdStyleInfo, with five nested blocks plus a String and a boolean at the
 * top level. PlayDetailInfo and PlayEndInfo are non-final, and each groups its own nested classes,
 * which readers reach through that parent's fields. Every field starts as null, zero or false, so
 * each level has to be checked before the next is read. There are no methods, so nothing keeps
 * related fields consistent.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code AdStyleInfoParser} reads and writes.
 */
public class AdStyleInfo extends ResponseItem {
    public PlayDetailInfo playDetailInfo;
    public PlayEndInfo playEndInfo;
    public FeedAdInfo feedAdInfo;
    public AdBrowseInfo adBrowseInfo;
    public ExtraDisplayInfo extraDisplayInfo;
    /**
     * Held as a plain String; no code in this class parses it.
     */
    public String playableExtraData;
    /**
     * False both when unset and when assigned false, so the two cases cannot be told apart.
     */
    public boolean slideClick;

    /**
     * Static but not final, so it can be extended. Each of its six reference fields points to one
     * of its own nested classes.
     */
    public static class PlayDetailInfo extends ResponseItem {
        public int type;
        public PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public PlayDetailInfo.ActionBarInfo actionBarInfo;
        public PlayDetailInfo.PatchAdInfo patchAdInfo;
        public PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public PlayDetailInfo.DrawAdInfo drawAdInfo;

        /**
         * A different type from AdMatrixInfo.ActionBarInfoNew. All three fields here are long and
         * start at zero.
         */
        public static final class ActionBarInfo extends ResponseItem {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        public static final class DetailCommonInfo extends ResponseItem {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        public static final class DetailTopToolBarInfo extends ResponseItem {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        /**
         * typeLandscape and typePortrait are long here, while PatchAdInfo.typePortrait is an int,
         * so copying this value into that one needs an explicit narrowing cast.
         */
        public static final class DetailWebCardInfo extends ResponseItem {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }

        public static final class DrawAdInfo extends ResponseItem {
            public boolean forcedWatch;
        }

        /**
         * Fifteen fields in two prefixed groups, weakStyle and strongStyle, plus typePortrait.
         * Each group has its own title, ad mark, close flag, appear time and show time, and the
         * two show times sit at the end, apart from their groups.
         */
        public static final class PatchAdInfo extends ResponseItem {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        /**
         * Every field except platformTypeCode is a String, including the price and amount fields,
         * so they hold text and no arithmetic is done on them here.
         */
        public static final class PatchEcInfo extends ResponseItem {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;
        }

        public static final class WidgetAdInfo extends ResponseItem {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }
    }

    /**
     * enableAdBrowse is an int rather than a boolean, and nothing in this class limits it to zero
     * and one.
     */
    public static final class AdBrowseInfo extends ResponseItem {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }

    /**
     * Non-final like PlayDetailInfo; its two reference fields point to its own nested
     * AdWebCardInfo and EndTopToolBarInfo.
     */
    public static class PlayEndInfo extends ResponseItem {
        public int type;
        public int showLandingPage3;
        public PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        /**
         * Shares typeLandscape, typePortrait, cardUrl, cardData and cardShowTime with
         * PlayDetailInfo.DetailWebCardInfo, but the two are unrelated types, so one cannot be
         * passed where the other is expected.
         */
        public static final class AdWebCardInfo extends ResponseItem {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static final class EndTopToolBarInfo extends ResponseItem {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }

    /**
     * Element type of ExtraDisplayInfo.exposeTagInfoList.
     */
    public static final class ExposeTagInfo extends ResponseItem {
        public String text;
    }

    /**
     * The list stays null until assigned, so an absent list and an empty one are different states.
     */
    public static final class ExtraDisplayInfo extends ResponseItem {
        public List<ExposeTagInfo> exposeTagInfoList;
    }

    /**
     * heightRatio is the only double in this file; its default of 0.0 cannot be told apart from an
     * assigned zero.
     */
    public static final class FeedAdInfo extends ResponseItem {
        public String templateConfig;
        public double heightRatio;
    }
}

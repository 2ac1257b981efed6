/*
 * A plain data tree rooted at AdMatrixInfo, built only from public, mutable fields and nested
 * classes that each extend ResponseItem, with no methods of its own. The root points to a Styles
 * list of MatrixTemplate entries, to an AdDataV2 that gathers the per-slot blocks, and to a list
 * of MatrixTag. Readers reach the data by following these references downward. Several small types
 * are shared between branches, so editing one of them changes every slot that uses it. No field
 * has an initializer, so anything never assigned stays null, zero or false, and each reference
 * must be checked before it is followed.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code MatrixInfoConverter} reads and writes.
 */
public class AdMatrixInfo extends ResponseItem {
    /**
     * Null until assigned; when set, its templateList holds the MatrixTemplate entries.
     */
    public Styles styles;
    /**
     * Gate to nearly every nested block below, so a null here leaves all of them unreachable.
     */
    public AdDataV2 adDataV2;
    /**
     * A list with no initializer stays null rather than empty, so both null and an empty list need
     * handling.
     */
    public List<MatrixTag> tag;

    /**
     * Both fields default to zero, so a zero read back cannot be told apart from a zero that was
     * assigned.
     */
    public static final class ActionBarInfoNew extends ResponseItem {
        public long maxTimeOut;
        public int cardType;
    }

    public static final class ActivityMiddlePageInfo extends ResponseItem {
        public boolean showHeaderBar;
    }

    /**
     * Shared by NeoVideoInfo, FeedInfo, FullScreenInfo, InterstitialCardInfo and SplashInfo, each
     * through a field named interactionInfo, so a field added here appears under all five.
     */
    public static final class AdInteractionInfo extends ResponseItem {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        /**
         * These four sub-blocks are independent: any one may be null while the others and the
         * scalar fields hold values.
         */
        public ShakeInfo shakeInfo;
        public RotateInfo rotateInfo;
        public SplashSlideInfo slideInfo;
        public SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    /**
     * Each field is a separate optional slot, and the types repeat. BaseMatrixTemplate backs
     * thirteen slots and FeedInfo backs three, so a slot's role comes from its field name, not its
     * type.
     */
    public static final class AdDataV2 extends ResponseItem {
        public List<TemplateData> templateDataList;
        public BottomBannerInfo bottomBannerInfo;
        public ActionBarInfoNew actionBarInfo;
        public AggregationCardInfo aggregationCardInfo;
        public BaseMatrixTemplate halfCardInfo;
        public EndCardInfo endCardInfo;
        public InterstitialCardInfo interstitialCardInfo;
        public FeedInfo feedInfo;
        public FeedTKInfo feedTKCardInfo;
        /**
         * Same FeedInfo type as feedInfo and the next field; each of the three slots is read and
         * checked separately.
         */
        public FeedInfo adUnionFeedLiveMediaInfo;
        public FeedInfo adUnionFeedLiveTemplateInfo;
        public BaseMatrixTemplate complianceCardInfo;
        public BaseMatrixTemplate downloadConfirmCardInfo;
        public SplashInfo splashInfo;
        public NeoVideoInfo neoVideoInfo;
        public FullScreenInfo fullScreenInfo;
        public BaseMatrixTemplate middleTKCardInfo;
        public BaseMatrixTemplate actionBarTKInfo;
        public BaseMatrixTemplate topBarTKInfo;
        public SplashPlayCardTKInfo splashPlayCardTKInfo;
        public SplashEndCardTKInfo splashEndCardTKInfo;
        public TopFloorTKInfo topFloorTKInfo;
        public ActivityMiddlePageInfo activityMiddlePageInfo;
        public BaseMatrixTemplate confirmTKInfo;
        public BaseMatrixTemplate playendTKInfo;
        public BaseMatrixTemplate activityTKInfo;
        public BaseMatrixTemplate neoTKInfo;
        public RewardVideoInteractInfo rewardVideoInteractInfo;
        public RewardVideoTaskInfo rewardVideoTaskInfo;
        public RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public MerchantLiveReservationInfo merchantLiveReservationInfo;
        public PushTKInfo pushTKInfo;
        /**
         * Typed BaseMatrixTemplate, not the nested SplashActionBarInfo class used inside
         * AdInteractionInfo; the two carry different fields despite the shared name.
         */
        public BaseMatrixTemplate splashActionBarInfo;
        public BaseMatrixTemplate videoLiveTKInfo;
        public PreLandingPageTKInfo preLandingPageTKInfo;
        public InstalledActivateInfo installedActivateInfo;
        public BaseMatrixTemplate videoImageTKInfo;
    }

    /**
     * One of five wrappers whose only field is an AdInteractionInfo. Reading an interaction value
     * through it takes two null checks, one for the wrapper and one for interactionInfo.
     */
    public static final class NeoVideoInfo extends ResponseItem {
        public AdInteractionInfo interactionInfo;
    }

    public static final class AggregationCardInfo extends ResponseItem {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    /**
     * Reused by thirteen AdDataV2 slots, so a change here alters all of them at once.
     */
    public static final class BaseMatrixTemplate extends ResponseItem {
        public String templateId;
        public int renderType;
    }

    public static final class BottomBannerInfo extends ResponseItem {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static final class CycleAggregateInfo extends ResponseItem {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    /**
     * Shared by RotateInfo, SplashActionBarInfo and SplashSlideInfo, each through a field named
     * downloadTexts.
     */
    public static final class DownloadTexts extends ResponseItem {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static final class EndCardInfo extends ResponseItem {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static final class FeedInfo extends ResponseItem {
        public AdInteractionInfo interactionInfo;
    }

    public static final class FullScreenInfo extends ResponseItem {
        public AdInteractionInfo interactionInfo;
    }

    public static final class InstalledActivateInfo extends ResponseItem {
        public boolean cardSwitch;
        public long showTime;
    }

    /**
     * Unlike the other four wrappers of AdInteractionInfo, this one also carries a
     * CycleAggregateInfo.
     */
    public static final class InterstitialCardInfo extends ResponseItem {
        public AdInteractionInfo interactionInfo;
        public CycleAggregateInfo cycleAggregateInfo;
    }

    /**
     * Not final, unlike most classes here, so it can be subclassed; its nested
     * LiveReservationPlayEndInfo is reached through playEndCard.
     */
    public static class MerchantLiveReservationInfo extends ResponseItem {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        public static final class LiveReservationPlayEndInfo extends ResponseItem {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static final class MatrixTag extends ResponseItem {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    /**
     * The version is held both as a String and as a long code; no code in this class derives one
     * from the other or keeps them consistent.
     */
    public static final class MatrixTemplate extends ResponseItem {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static final class PreLandingPageTKInfo extends ResponseItem {
        public int preLandingPageShowType;
    }

    public static final class RewardVideoInteractInfo extends ResponseItem {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public StyleInfo styleInfo;
    }

    public static final class RewardVideoTaskInfo extends ResponseItem {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static final class RewardWebTaskCloseInfo extends ResponseItem {
        public String templateId;
        public int webConfirmCardType;
    }

    public static final class RotateDegreeInfo extends ResponseItem {
        public int rotateDegree;
        public int direction;
    }

    public static final class RotateInfo extends ResponseItem {
        public String title;
        public String subTitle;
        public DownloadTexts downloadTexts;
        public RotateDegreeInfo x;
        public RotateDegreeInfo y;
        public RotateDegreeInfo z;
    }

    public static final class ShakeInfo extends ResponseItem {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
    }

    public static final class SplashActionBarInfo extends ResponseItem {
        public String title;
        public DownloadTexts downloadTexts;
    }

    public static final class SplashEndCardTKInfo extends ResponseItem {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static final class SplashInfo extends ResponseItem {
        public AdInteractionInfo interactionInfo;
    }

    public static final class SplashPlayCardTKInfo extends ResponseItem {
        public int tkTimeout;
    }

    public static final class SplashSlideInfo extends ResponseItem {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public DownloadTexts downloadTexts;
    }

    public static final class StyleInfo extends ResponseItem {
        public String title;
    }

    public static final class Styles extends ResponseItem {
        public List<MatrixTemplate> templateList;
    }

    /**
     * Element type of AdDataV2.templateDataList; data is kept as a raw String and nothing in this
     * class parses it.
     */
    public static final class TemplateData extends ResponseItem {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    /**
     * Declares no fields, as do TopFloorTKInfo and PushTKInfo below, so an instance carries only
     * what it inherits.
     */
    public static final class FeedTKInfo extends ResponseItem {
    }

    public static final class TopFloorTKInfo extends ResponseItem {
    }

    public static final class PushTKInfo extends ResponseItem {
    }
}

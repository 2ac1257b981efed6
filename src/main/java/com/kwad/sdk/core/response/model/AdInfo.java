/*
 * Describes one ad as a tree of ResponseItem models. The top level holds nested objects for base
 * data, advertiser, conversion, material, tracking, download safety, preloading, splash, style,
 * aggregation, reward, feed, insert screen, product and matrix, next to download progress fields
 * and strings. ResponseItem looks up a parser with getClass(), so every level converts only
 * through the parser found for its own exact class; a level with no parser stays unparsed and
 * writes an empty object. Object fields start null, except AdBaseInfo's mABParams.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code AdInfoHolder} reads and writes.
 */
public class AdInfo extends ResponseItem {
    public AdBaseInfo adBaseInfo;
    public AdvertiserInfo advertiserInfo;
    public AdConversionInfo adConversionInfo;
    public AdMaterialInfo adMaterialInfo;
    public List<AdTrackInfo> adTrackInfoList;
    public DownloadSafeInfo downloadSafeInfo;
    public UnDownloadConf unDownloadConf;
    /**
     * status through mStartDownloadTime hold download state (status, progress, byte counts, file
     * path, id, start time). They sit directly on AdInfo rather than in a nested object, so they
     * travel with the ad record wherever it is converted.
     */
    public int status;
    public int progress;
    public long soFarBytes;
    public long totalBytes;
    public String downloadFilePath;
    public String downloadId;
    public long mStartDownloadTime;
    public AdPreloadInfo adPreloadInfo;
    public AdSplashInfo adSplashInfo;
    /**
     * adStyleInfo and adStyleInfo2 are two independent fields of the same type; nothing here links
     * them or defaults one to the other.
     */
    public AdStyleInfo adStyleInfo;
    public AdStyleInfo adStyleInfo2;
    public AdAggregateInfo adAggregateInfo;
    public AdRewardInfo adRewardInfo;
    public String serverExt;
    public AdStyleConfInfo adStyleConfInfo;
    public FullScreenVideoInfo fullScreenVideoInfo;
    public AdFeedInfo adFeedInfo;
    public AdInsertScreenInfo adInsertScreenInfo;
    public AdProductInfo adProductInfo;
    public int ocpcActionType;
    public AdMatrixInfo adMatrixInfo;
    public String trace;

    /**
     * Style and timing switches for showing the ad, with two nested objects: adShowVideoH5Info for
     * video shown in an H5 page and nativeAdInfo for shake settings. Its actionBarType is a
     * separate field from the ones in ComplianceInfo and UnDownloadRegionConf.
     */
    public static final class AdStyleConfInfo extends ResponseItem {
        public int fullScreenSkipShowTime;
        public int rewardSkipConfirmSwitch;
        public long closeDelaySeconds;
        public long playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public AdShowVideoH5Info adShowVideoH5Info;
        public boolean adPushSwitch;
        public int adPushShowAfterTime;
        public int adPushIntervalTime;
        public NativeAdInfo nativeAdInfo;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
        public int actionBarType;
        public int endCardType;
        public int confirmCardType;
        public int innerAdType;
    }

    public static final class AdAggregateInfo extends ResponseItem {
        public int aggregateAdType;
        public String upperTab;
        public String hotTagUrl;
    }

    /**
     * Core descriptive data for the ad and its app. appName, corporationName, packageSize and
     * appVersion also appear in DownloadSafeInfo; they are separate copies, and filling one object
     * does not fill the other.
     */
    public static final class AdBaseInfo extends ResponseItem {
        public long creativeId;
        public int adSourceType;
        public String liveStreamId;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData;
        public String adDescription;
        public String installAppLabel;
        public String openAppLabel;
        public String adMarkIcon;
        public String adGrayMarkIcon;
        public String adSourceDescription;
        public int adOperationType;
        public String adActionDescription;
        public String adActionBarColor;
        public int adShowDuration;
        public String appName;
        public String appIconUrl;
        public String appPackageName;
        public int appScore;
        public String appDownloadCountDesc;
        public String appCategory;
        public String appVersion;
        public String corporationName;
        public long packageSize;
        public List<String> appImageUrl;
        public MaterialSize appImageSize;
        public String appDescription;
        public int enableSkipAd;
        public int adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int skipSecond;
        public int ecpm;
        public String videoPlayedNS;
        public String productName;
        /**
         * Created eagerly, so on a fresh AdBaseInfo this is never null even before parsing, unlike
         * apiExpParam and appImageSize, which start null. Being public, it can still be reassigned
         * later.
         */
        public ABParams mABParams = new ABParams();
        public String showUrl;
        public String clickUrl;
        public String convUrl;
        public int adAttributeType;
        public H5Config apiExpParam;
        public int taskType;
        public int campaignType;
        public int itemType;
        public int industryFirstLevelId;
        public boolean extraClickReward;
        public boolean enableClientProofreadTime;
    }

    /**
     * Not final, unlike most nested types here. It holds the jump targets (H5, deeplink, download,
     * market, playable, mini-program jump) with their limits, and an instance of a subclass would
     * ask the registry with its own Class.
     */
    public static class AdConversionInfo extends ResponseItem {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        /**
         * Each DeeplinkItemInfo pairs scene and area integer lists with one url string.
         */
        public List<AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public String deeplinkExtra;
        public String appDownloadUrl;
        public String marketUrl;
        public int supportThirdDownload;
        public int retryH5TimeStep;
        public String playableUrl;
        public PlayableStyleInfo playableStyleInfo;
        public SmallAppJumpInfo smallAppJumpInfo;
        public int webUriSourceType;
        public String callbackUrl;
        public String callbackUrlInfo;
        public boolean blockCallbackIfSpam;
        public boolean needDeeplinkReplaceAdapta;
        public int h5DeeplinkLimitedTimeMs;
        public int playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;

        public static final class DeeplinkItemInfo extends ResponseItem {
            public List<Integer> sceneConf;
            public List<Integer> areaConf;
            public String url;
        }
    }

    public static final class AdFeedInfo extends ResponseItem {
        public int videoSoundType;
        public int videoAutoPlayType;
    }

    public static final class AdTrackInfo extends ResponseItem {
        public int type;
        public List<String> urls;
    }

    public static final class AdvertiserInfo extends ResponseItem {
        public long userId;
        public String userName;
        public String rawUserName;
        public String userGender;
        public String portraitUrl;
        public String adAuthorText;
        public String authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    /**
     * serverCheckSwitch and rewardAdvanceSwitch are booleans here but ints in AdTrackLog, so
     * copying between the two needs an explicit conversion.
     */
    public static final class CallBackStrategyInfo extends ResponseItem {
        public int impressionCheckMs;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
        public boolean rewardAdvanceSwitch;
    }

    /**
     * Shares materialJumpType, actionBarType and describeBarType with UnDownloadRegionConf, yet
     * the two are unrelated types with separate registry keys. ComplianceInfo adds
     * titleBarTextSwitch and is reached through DownloadSafeInfo.complianceInfo.
     */
    public static final class ComplianceInfo extends ResponseItem {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
        public int titleBarTextSwitch;
    }

    public static final class CutRuleInfo extends ResponseItem {
        public int picHeight;
        public int viewTopMargin;
        public int safeAreaHeight;
    }

    /**
     * Mixes text, URL strings and boolean switches for the safety pop-up window and the web page
     * tip bar; the nested complianceInfo starts null until it is filled.
     */
    public static final class DownloadSafeInfo extends ResponseItem {
        public String permissionInfo;
        public String appName;
        public String corporationName;
        public long packageSize;
        public String appVersion;
        public String appPrivacyUrl;
        public String appPermissionInfoUrl;
        public String introductionInfo;
        public String introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        public String autoDownloadUrl;
        public ComplianceInfo complianceInfo;
    }

    public static final class FullScreenVideoInfo extends ResponseItem {
        public boolean fullScreenEndCardSwitch;
    }

    public static final class H5Config extends ResponseItem {
        public int apiMisTouch;
        public int apiAdTag;
        public int apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
    }

    public static final class AdInsertScreenInfo extends ResponseItem {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateStyle;
        public int cycleAggregateInterval;
        public int autoCloseTime;
        public int retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
    }

    /**
     * Not final; materialFeatureList holds one MaterialFeature per piece of material, each with
     * its own URLs, ids, size and counts.
     */
    public static class AdMaterialInfo extends ResponseItem {
        public int materialType;
        public boolean videoVoice;
        public List<AdMaterialInfo.MaterialFeature> materialFeatureList;

        public static final class MaterialFeature extends ResponseItem {
            public int featureType;
            public String materialUrl;
            public long photoId;
            public String coverUrl;
            public int videoDuration;
            public String firstFrame;
            public String blurBackgroundUrl;
            public String webpCoverUrl;
            public int videoWidth;
            public int videoHeight;
            public long likeCount;
            public long commentCount;
            public int source;
            public String ruleId;
        }
    }

    /**
     * Used by AdBaseInfo.appImageSize; width and height are 0 on a new instance.
     */
    public static final class MaterialSize extends ResponseItem {
        public int width;
        public int height;
    }

    /**
     * Only wraps shakeInfo, so reading enableShake goes through AdInfo.adStyleConfInfo, then
     * nativeAdInfo, then shakeInfo, and any of these may be null.
     */
    public static final class NativeAdInfo extends ResponseItem {
        public NativeAdShakeInfo shakeInfo;
    }

    public static final class NativeAdShakeInfo extends ResponseItem {
        public int acceleration;
        public boolean enableShake;
    }

    public static final class PlayableStyleInfo extends ResponseItem {
        public int playableOrientation;
    }

    public static final class AdPreloadInfo extends ResponseItem {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    public static final class AdRewardInfo extends ResponseItem {
        public int skipShowTime;
        public int rewardTime;
        public int showLandingPage;
        public boolean rewardVideoEndCardSwitch;
        public boolean recommendAggregateSwitch;
        public CallBackStrategyInfo callBackStrategyInfo;
    }

    public static final class AdShowVideoH5Info extends ResponseItem {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoMutedAtH5;
        public boolean videoClickAtH5;
    }

    public static final class SmallAppJumpInfo extends ResponseItem {
        public String smallAppJumpUrl;
        public String originId;
        public String mediaSmallAppId;
    }

    /**
     * skipSecond here is separate from AdBaseInfo.skipSecond. mute is an int here, whereas
     * NeoScanAggregationSceneInfo uses a boolean of the same name. impressionLimitSize is the only
     * double in this file, and cutRuleInfo starts null.
     */
    public static final class AdSplashInfo extends ResponseItem {
        public int logoPosition;
        public int mute;
        public int skipType;
        public String skipTips;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int imageDisplaySecond;
        public int videoDisplaySecond;
        public int countdownShow;
        public int fullScreenClickSwitch;
        public int skipButtonPosition;
        public int splashShowClickButtonSwitch;
        public int skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        public double impressionLimitSize;
        public CutRuleInfo cutRuleInfo;
    }

    /**
     * Only wraps unDownloadRegionConf, so callers reach its three region fields through two
     * levels, either of which may be null.
     */
    public static final class UnDownloadConf extends ResponseItem {
        public UnDownloadRegionConf unDownloadRegionConf;
    }

    public static final class UnDownloadRegionConf extends ResponseItem {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
    }
}

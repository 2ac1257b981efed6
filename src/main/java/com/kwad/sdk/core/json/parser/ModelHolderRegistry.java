/*
 * Builds one process-wide table from model classes to the JsonParser that reads and writes them,
 * so generic code can find a converter from an object's class alone. The static initializer fills
 * a HashMap with a fixed list of class-to-parser pairs and then calls registerHolders so registrar
 * classes can add more; getHolder and getHolders only read it afterwards. Each parser is a single
 * instance created at class load and shared by every lookup for its class.
 */
package com.kwad.sdk.core.json.parser;

import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.commercial.model.DownloadEventInfo;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.core.network.NetworkRequestInfo2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.request.model.RequestItemInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.ThirdPartyTargeting;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.scene.data.SceneInfo;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.module.list.ListInfo;
import com.kwad.sdk.utils.step.StepInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, and the first access to any of them triggers class initialization, so
 * the map is fully built before getHolder's first lookup returns.
 */
public final class ModelHolderRegistry {

    /**
     * Public and not final, so any code can replace or change the map. HashMap is unsynchronized:
     * entries put during class initialization are visible to every thread afterwards because class
     * initialization completes before other threads use the class, but later writes made elsewhere
     * carry no such guarantee.
     */
    public static Map<Class<? extends ResponseItem>, JsonParser> holders;

    static {
        // Assigned before any put and before registerHolders, so registrar code reaching this
        // field during the same initialization finds a non-null map; a recursive initialization
        // request from the same thread returns at once instead of blocking.
        holders = new HashMap<>();

        // Lookups match the exact Class object, so neither a subclass nor an enclosing class of a
        // registered type finds its holder; this is why nested types such as AdInfo.AdBaseInfo
        // need entries separate from AdInfo itself.
        holders.put(AdProductInfo.SpikeInfo.class, new SpikeInfoJsonParser());

        holders.put(RequestItemInfo.class, new RequestModelConverter());

        holders.put(AdMatrixInfo.CycleAggregateInfo.class, new CycleAggregateInfoJsonParser());
        holders.put(AdMatrixInfo.AdInteractionInfo.class, new AdInteractionInfoParser());
        holders.put(AdMatrixInfo.BottomBannerInfo.class, new BottomBannerInfoJsonParser());
        holders.put(NetworkRequestInfo2.class, new NetworkRequestJsonParser());
        holders.put(WebCloseStatus.class, new WebCloseStatusJsonParser());
        holders.put(AdMatrixInfo.ActivityMiddlePageInfo.class, new ActivityMiddlePageInfoConverter());
        holders.put(AdStyleInfo.PlayDetailInfo.class, new PlayDetailInfoConverter());
        holders.put(ImageLoaderInfo.class, new ImageLoaderInfoParser());
        holders.put(AdStyleInfo.PlayDetailInfo.PatchAdInfo.class, new PatchAdInfoParser());
        holders.put(VideoPlayerStatus.class, new VideoPlayerStatusJsonParser());
        holders.put(PageInfo.class, new PageInfoParser());
        holders.put(AdMatrixInfo.RewardVideoTaskInfo.class, new RewardVideoTaskJsonConverter());
        holders.put(AdStyleInfo.PlayEndInfo.AdWebCardInfo.class, new AdWebCardInfoConverter());
        holders.put(HybridLoadMsg.class, new HybridLoadMsgParser());
        holders.put(AdInfo.MaterialSize.class, new MaterialSizeJsonParser());
        holders.put(AdInfo.AdInsertScreenInfo.class, new InsertScreenInfoHolder());
        holders.put(AdMatrixInfo.SplashActionBarInfo.class, new SplashActionBarInfoJsonParser());
        holders.put(AdMatrixInfo.MerchantLiveReservationInfo.class, new MerchantLiveReservationJsonParser());
        // Named with its full package because it is not imported above; the key type still has to
        // extend ResponseItem to compile.
        holders.put(AdInfo.AdStyleConfInfo.class, new com.kwad.sdk.core.b.a.AdStyleConfInfoParser());
        holders.put(WebViewCommercialMsg.class, new WebViewCommercialMsgJsonParser());
        holders.put(AdInfo.NativeAdShakeInfo.class, new NativeAdShakeInfoJsonParser());
        holders.put(AdInfo.AdMaterialInfo.class, new MaterialInfoConverter());
        holders.put(AdGlobalConfigInfo.NeoScanAggregationSceneInfo.class, new AggregationSceneInfoParser());
        holders.put(AdMatrixInfo.SplashEndCardTKInfo.class, new SplashEndCardTKInfoJsonParser());
        holders.put(AdStyleInfo.ExposeTagInfo.class, new ExposeTagInfoJsonParser());
        holders.put(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo.class, new DetailTopToolBarInfoJsonParser());
        holders.put(AdInfo.FullScreenVideoInfo.class, new FullScreenVideoInfoJsonParser());
        holders.put(AdMatrixInfo.Styles.class, new StylesConverter());
        holders.put(AdMatrixInfo.MatrixTag.class, new MatrixTagJsonParser());
        holders.put(AdMatrixInfo.RewardWebTaskCloseInfo.class, new RewardWebTaskCloseJsonConverter());
        holders.put(AdInfo.DownloadSafeInfo.class, new DownloadSafeInfoSerializer());
        // StepInfo objects are handled by TripleIntHolder, whose parseJson and writeJson read and
        // write the three step counts.
        holders.put(StepInfo.class, new TripleIntHolder());
        holders.put(AdStatusInfo.class, new StatusInfoJson());
        holders.put(com.kwad.sdk.core.text.TextInfoModel.class, new StringPairJsonParser());

        holders.put(NetworkRequestInfo.class, new NetworkRequestInfoParser());
        holders.put(PhotoInfo.BaseInfo.class, new PhotoBaseInfoJsonParser());
        holders.put(ThreadConfig.class, new ThreadConfigConverter());
        holders.put(AdMatrixInfo.AdDataV2.class, new AdMatrixInfoJsonParser());
        holders.put(com.kwad.sdk.commercial.model.CommercialInfoModel.class, new CommercialInfoJsonParser());

        holders.put(PhotoInfo.VideoInfo.class, new VideoInfoParser());
        holders.put(AdTemplate.class, new AdTemplateJsonParser());
        holders.put(AdLabelImpl.class, new AdLabelParser());
        holders.put(com.kwad.sdk.commercial.model.CommercialLog.class, new CommercialModelConverter());
        holders.put(AdMatrixInfo.TemplateData.class, new TemplateDataConverter());
        holders.put(AdMatrixInfo.ActionBarInfoNew.class, new ActionBarInfoJsonParser2());

        holders.put(AdInfo.AdConversionInfo.DeeplinkItemInfo.class, new DeeplinkItemInfoJsonParser());

        holders.put(ListInfo.class, new ListInfoJsonParser());

        holders.put(AdInfo.AdSplashInfo.class, new SplashInfoJson());

        holders.put(AdMatrixInfo.NeoVideoInfo.class, new AdMatrixVideoInfoParser());
        holders.put(AdMatrixInfo.RotateInfo.class, new RotateInfoJson());

        holders.put(AdStyleInfo.PlayDetailInfo.ActionBarInfo.class, new ActionBarInfoJsonParser());
        holders.put(StatusInfo.SplashAdInfo.class, new SplashAdInfoJsonParser());
        holders.put(AdMatrixInfo.SplashPlayCardTKInfo.class, new SplashPlayCardTKInfoParser());
        // The outer AdInfo type gets its own parser here; its nested types each have separate
        // entries, since a lookup for one never falls back to another.
        holders.put(AdInfo.class, new AdInfoHolder());
        holders.put(AdStyleInfo.AdBrowseInfo.class, new AdBrowseInfoJsonParser());
        holders.put(AdMatrixInfo.RotateDegreeInfo.class, new RotateDegreeInfoJson());
        holders.put(AdInfo.UnDownloadRegionConf.class, new UnDownloadRegionConfConverter());
        holders.put(AdInfo.AdShowVideoH5Info.class, new ShowVideoH5InfoJson());
        holders.put(AdInfo.CallBackStrategyInfo.class, new CallBackStrategyInfoJsonParser());

        holders.put(AdMatrixInfo.AggregationCardInfo.class, new AggregationCardInfoJsonParser());
        holders.put(AdInfo.AdPreloadInfo.class, new PreloadInfoConverter());
        holders.put(AdMatrixInfo.ShakeInfo.class, new ShakeInfoJsonParser());


        holders.put(DownloadEventInfo.class, new DownloadEventInfoJsonParser());
        holders.put(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo.class, new LiveReservationPlayEndInfoParser());
        holders.put(ThirdPartyTargeting.class, new ThirdPartyTargetingParser());
        holders.put(StatusInfo.NativeAdRequestInfo.class, new NativeAdRequestInfoJsonParser());
        holders.put(AdMatrixInfo.BaseMatrixTemplate.class, new BaseMatrixTemplateJsonParser());
        holders.put(AdInfo.AdMaterialInfo.MaterialFeature.class, new MaterialFeatureParser());
        holders.put(AdMatrixInfo.class, new MatrixInfoConverter());
        holders.put(com.kwad.sdk.core.request.model.AdRequestModel.class, new RequestModelJsonParser());
        holders.put(AdMatrixInfo.FullScreenInfo.class, new FullScreenInfoJsonParser());
        holders.put(NativeAdExtraDataImpl.class, new NativeAdExtraDataJsonParser());
        holders.put(HttpDnsInfo.IpInfo.class, new HttpDnsIpInfoJson());
        holders.put(AdInfo.AdRewardInfo.class, new RewardInfoJson());
        holders.put(TemplateConfig.class, new TemplateConfigConverter());
        holders.put(ABParams.class, new ABParamsConverter());
        holders.put(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo.class, new EndTopToolBarInfoJsonParser());
        holders.put(AdInfo.AdTrackInfo.class, new AdTrackInfoJsonParser());
        holders.put(AdStyleInfo.PlayDetailInfo.WidgetAdInfo.class, new WidgetAdInfoJsonParser());
        holders.put(AdMatrixInfo.DownloadTexts.class, new DownloadTextsSerializer());

        holders.put(com.kwad.sdk.modules.text.model.ListItemModel.class, new TextPairJsonParser());
        holders.put(AdInfo.AdFeedInfo.class, new AdFeedInfoJsonParser());
        holders.put(StatusInfo.NativeAdStyleControl.class, new NativeAdStyleControlParser());
        holders.put(AdStyleInfo.PlayEndInfo.class, new PlayEndInfoConverter());
        holders.put(SceneInfo.class, new SceneInfoJsonParser());
        holders.put(AdMatrixInfo.FeedInfo.class, new FeedInfoParser());
        holders.put(AdStyleInfo.PlayDetailInfo.PatchEcInfo.class, new PatchEcInfoConverter());
        holders.put(AdStyleInfo.PlayDetailInfo.DetailCommonInfo.class, new DetailCommonInfoJsonParser());
        holders.put(AdInfo.NativeAdInfo.class, new NativeAdInfoJsonParser());
        holders.put(AdStyleInfo.PlayDetailInfo.DrawAdInfo.class, new DrawAdInfoJsonParser());

        holders.put(CouponInfo.class, new CouponInfoParser());
        holders.put(AdMatrixInfo.RewardVideoInteractInfo.class, new RewardVideoInteractJsonConverter());
        holders.put(AdMatrixInfo.InterstitialCardInfo.class, new InterstitialCardInfoParser());
        holders.put(SplashExtraDataImpl.class, new SplashExtraDataJsonParser());
        holders.put(AdInfo.UnDownloadConf.class, new UnDownloadConfConverter());
        holders.put(AdMatrixInfo.PreLandingPageTKInfo.class, new PreLandingPageTKJsonParser());
        holders.put(AdMatrixInfo.SplashInfo.class, new SplashInfoJsonParser());
        holders.put(AdMatrixInfo.InstalledActivateInfo.class, new InstalledActivateInfoParser());
        holders.put(AdStyleInfo.FeedAdInfo.class, new FeedAdInfoParser());
        holders.put(FeedSlideConf.class, new FeedSlideConfParser());
        holders.put(StatusInfo.class, new StatusInfoJsonParser());
        holders.put(AdStyleInfo.class, new com.kwad.sdk.core.b.a.AdStyleInfoParser());


        holders.put(AdProductInfo.class, new ProductInfoConverter());
        holders.put(AdVideoPreCacheConfig.class, new AdVideoPreCacheConfigConverter());
        holders.put(ReportInfo.class, new ReportInfoJsonParser());
        holders.put(AdInfo.CutRuleInfo.class, new CutRuleInfoJsonParser());
        holders.put(HttpDnsInfo.class, new HttpDnsInfoJsonParser());

        holders.put(AdInfo.AdAggregateInfo.class, new AdAggregateInfoJson());

        holders.put(AdMatrixInfo.EndCardInfo.class, new EndCardInfoJsonParser());
        holders.put(WebViewLoadMsg.class, new WebViewLoadMsgJsonParser());
        holders.put(AdMatrixInfo.StyleInfo.class, new StyleInfoConverter());

        holders.put(AdInfo.SmallAppJumpInfo.class, new SmallAppJumpInfoJsonParser());

        holders.put(ApkInfo.class, new ApkInfoParser());
        holders.put(PhotoInfo.class, new PhotoInfoConverter());
        holders.put(AdInfo.ComplianceInfo.class, new ComplianceInfoJsonParser());
        holders.put(AdMatrixInfo.MatrixTemplate.class, new MatrixTemplateJsonParser());


        holders.put(StatusInfo.SplashStyleControl.class, new SplashStyleJsonParser());
        holders.put(AdInfo.AdvertiserInfo.class, new AdvertiserInfoConverter());
        holders.put(AdGlobalConfigInfo.class, new AdGlobalConfigJsonParser());
        holders.put(AdInfo.H5Config.class, new H5ConfigJsonParser());
        holders.put(TKAdLiveShopItemInfo.class, new TKAdLiveShopItemInfoConverter());
        holders.put(AdMatrixInfo.SplashSlideInfo.class, new SplashSlideJsonParser());

        holders.put(AdStyleInfo.ExtraDisplayInfo.class, new ExtraDisplayInfoParser());
        holders.put(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo.class, new DetailWebCardInfoJsonParser());

        holders.put(AdInfo.AdConversionInfo.class, new AdConversionInfoJsonParser());

        holders.put(AdInfo.AdBaseInfo.class, new AdBaseInfoJsonCodec());

        holders.put(ThreadConfig.class, new ThreadConfigConverter2());

        holders.put(AdInfo.PlayableStyleInfo.class, new PlayableStyleJsonParser());

        holders.put(URLPackage.class, new URLPackageConverter());

        holders.put(SceneImpl.class, new SceneJsonParser());

        holders.put(SDKInitMsg.class, new SDKInitMsgJson());
        // Runs after every put above, so a registrar that puts a class already listed replaces
        // that entry, because HashMap.put keeps only the last value for each key.
        registerHolders();
    }

    // Lets each registrar class add its own holders to the map.
    @ForInvoker(methodId = "registerHolder")
    public static void registerHolders() {
        // HolderRegistrar1 runs first, so if both registrars put the same class,
        // JsHandlerRegistrar's parser is the one kept.
        HolderRegistrar1.registerHolders();
        JsHandlerRegistrar.registerHolders();
    }

    /**
     * Returns the live map itself rather than a copy, so any change made through it alters what
     * getHolder returns for every caller.
     */
    public static Map<Class<? extends ResponseItem>, JsonParser> getHolders() {
        return holders;
    }

    /**
     * HashMap.get returns null for an unregistered class and also for a null argument, so callers
     * must check before calling fromJson or toJson; for example getHolder(StepInfo.class) returns
     * the TripleIntHolder created in the static block.
     */
    public static JsonParser getHolder(Class<? extends ResponseItem> clazz) {
        return holders.get(clazz);
    }
}

/*
 * Fills the parser registry with one parser object per model class, grouped by SDK area: ad
 * formats, core request and web view bridge data, coupons, reports and config items, crash and
 * block monitoring, and ranger data. Every entry pairs a Class object with a freshly built parser,
 * and keys are exact classes, so a nested type such as FeedPageInfo.MaterialInfo needs its own
 * line apart from its outer class. ResponseItem asks the registry with getClass(). When it gets no
 * parser back, parseJson does nothing and toJson returns an empty object, so a model whose parser
 * cannot be found converts silently as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.ksad.annotation.invoker.InvokeBy;

/**
 * Registers the parsers that the registry's own list and {@link JsHandlerRegistrar} leave out.
 */
public final class HolderRegistrar1 {

    /**
     * Private so the class is never instantiated; it exists only to carry the static registration
     * method.
     */
    private HolderRegistrar1() {
    }

    /**
     * The annotation names ModelHolderRegistry as the invoker and registerHolder as the method id,
     * which ties this static method to a call made from the registry rather than from callers
     * elsewhere in the SDK. Each line calls getHolders() again and puts one pair. The order of the
     * puts does not affect lookups, because each key appears only once in this method.
     */
    @InvokeBy(invokerClass = ModelHolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        // ad components: reward, splash, interstitial, feed
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.adbit.AdBid.class, new AdBidParser());
        // The outer FeedPageInfo class and its nested MaterialInfo are separate Class keys with
        // different parsers, so registering the outer one does nothing for the nested type.
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.feed.monitor.FeedPageInfo.class, new FeedPageInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.feed.monitor.FeedPageInfo.MaterialInfo.class, new FeedMaterialParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.feed.monitor.FeedWebViewInfo.class, new FeedWebViewInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.fullscreen.data.FullscreenInfo.class, new FullscreenInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.interstitial.info.InterstitialInfo.class, new InterstitialInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.interstitial.report.InterstitialReportInfo.class, new InterstitialReportInfoJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.interstitial.stats.InterstitialCount.class, new InterstitialCountParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.interstitial.stats.InterstitialCycle.class, new InterstitialCycleParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.RewardStyles.ElementStyle.class, new ElementStyleJsonParser());
        // RewardFlagInfo in the bridge model package and RewardFlag in the config package are
        // unrelated keys despite their similar names. Each maps to its own parser instance,
        // RewardFlagJsonParser2 and RewardFlagJsonParser respectively.
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.bridge.model.RewardFlagInfo.class, new RewardFlagJsonParser2());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo.class, new RewardCheckMonitorInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.config.model.RewardFlag.class, new RewardFlagJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.data.RewardData.class, new RewardDataJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.data.model.RewardInfo.class, new RewardInfoValueJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.delay.RewardDelayInfo.class, new RewardDelayHolder());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.model.RewardConfig.RewardTextInfo.class, new RewardTextInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.model.RewardInfoModel.class, new RewardInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.model.RewardStatusModel.RewardStatusInfo.class, new RewardStatusInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.monitor.RewardMonitorInfo.class, new RewardMonitorJsonConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.monitor.RewardWebViewInfo.class, new RewardWebViewInfoJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.timing.RewardTimingData.class, new RewardTimingJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.reward.view.name.RewardNameModel.class, new RewardNameJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem.class, new PreLoadItemJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.splashscreen.local.SplashLocalInfo.class, new LocalSplashJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel.class, new SplashSkipJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo.class, new SplashMonitorInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo.class, new SplashWebMonitorJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.ad.template.core.model.config.AdTemplateConfig.class, new AdTemplateConfigConverter());

        // core components
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.request.model.ImpInfo.class, new ImpInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.request.model.stream.RequestStreamModel.class, new StreamRequestJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.TypeFlagInfo.class, new TypeFlagInfoJsonParser());
        // CodeData, ProgressData and TextData are nested in JS handler classes; in this method
        // only these nested data types are keys, not the handler classes that contain them.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.CodeResultHandler.CodeData.class, new CodeDataJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.ProgressData.class, new ProgressDataJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.TextData.class, new TextDataJson());

        // coupons
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo.class, new ActivityInfoJsonParser());

        // reports, config items, web view and download data
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, new InstallActivateReminderConfigParser());
        // IntPairConfigItem and StringPairConfigItem are only holders. The keys are their nested
        // ConfigIntPair and ConfigStringPair classes, because those are the ResponseItem
        // subclasses whose getClass() is used for the lookup.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.config.item.IntPairConfigItem.ConfigIntPair.class, new IntPairConfigParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.config.item.StringPairConfigItem.ConfigStringPair.class, new ConfigStringPairParser());
        // DownloadParams is keyed directly because it is itself a top-level ResponseItem, so the
        // lookup made from an instance's getClass() matches this key exactly.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.download.DownloadParams.class, new DownloadParamsSerializer());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.AdTrackLog.class, new AdTrackLogConverter());
        // The class registered here is ExtraReporter.ExtraInfo. It differs from the empty
        // ReportData.ExtraInfo that ReportData's extraInfo field is typed with; the two share only
        // the simple name.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.ExtraReporter.ExtraInfo.class, new ReportCountJsonParser());
        // This entry covers lookups made with exactly ReportData.class. ReportData is not final
        // and ResponseItem passes getClass(), so an instance of a subclass asks the registry with
        // its own Class instead.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.ReportData.class, new ReportJsonConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.ReportItem.class, new ReportItemJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.TemplateReporter.TemplateReportData.class, new ReportTemplateJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.model.ReportEventList.class, new ReportEventListConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.result.ReportResult.class, new ReportResultJsonParser());
        // The key is the flat report record in the report.y package. The parser is written with
        // its fully qualified name because it sits in another package, whereas the other parsers
        // in this method are named without qualification.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.report.y.b.class, new com.kwad.sdk.core.b.a.bs());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.response.model.PosInfo.class, new PosInfoJsonParser());
        // CouponActiveConfig and TemplateConfigMap are nested in SdkConfigData and are registered
        // individually; each nested class is a key of its own.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.response.model.SdkConfigData.CouponActiveConfig.class, new CouponActiveConfigParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.response.model.SdkConfigData.TemplateConfigMap.class, new TemplateConfigMapConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.bridge.model.AdWebCardInfo.class, new AdWebCardParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.card.model.AdWebCardDetail.class, new WebViewResultParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.content.model.StringFields.class, new StringFieldsJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.handler.RequestHandler.WebViewRequestData.class, new WebViewRequestJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.handler.model.WebViewRect.class, new WebViewRectJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.jsapi.JsAppInfoHolder.AppInfo.class, new AppInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.core.webview.resource.response.WebResponse.class, new WebResponseParser());

        // crash and block monitoring
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.CrashConfig.class, new CrashConfigParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.model.CrashInfo.class, new CrashInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.model.message.AnrReason.class, new AnrReasonJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.class, new BlockEventJsonParser());
        // Two different classes are named BlockInfo: the one nested in BlockEvent and the
        // top-level one in the same block package. They are separate keys with separate parsers,
        // so keep their fully qualified names apart when editing these lines.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockInfo.class, new BlockEventInfoConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.block.BlockInfo.class, new BlockInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo.class, new MonitorConfigJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.model.CrashMonitorConfig.class, new CrashMonitorJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.crash.online.monitor.model.MonitorEntry.class, new MonitorInfoParser());

        // ranger data
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.RangerData.class, new RangerDataJsonParser());
        // RangerData and its nested RangerDataItem, and likewise RangerListItem and its nested
        // RangerPayloadItem, each get their own parser, since a nested type never shares the outer
        // type's key.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.RangerData.RangerDataItem.class, new RangerItemJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.data.model.KeyValueInfo.class, new KeyValueJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.data.model.RangerItemListData.class, new ItemListJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.field.model.ClassFieldInfo.class, new ClassFieldInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.model.RangerListItem.class, new RangerPayloadJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.model.RangerListItem.RangerPayloadItem.class, new RangerModelConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.report.model.NameValue.class, new NameValueJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.ranger.report.model.NameValueList.class, new NameValueListJsonParser());
    }
}

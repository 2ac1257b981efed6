/*
 * Fills the container returned by ModelHolderRegistry.getHolders() by pairing each model class
 * with a newly created converter object. The InvokeBy annotation names ModelHolderRegistry and its
 * registerHolder method id as the caller of registerHolders. All 75 entries use distinct key
 * classes, so the order of the puts does not decide which converter a class gets. A converter like
 * JsHandlerModelParser casts its model to one fixed type, so its key must be exactly that type or
 * the cast fails when it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.report.ReportTimingInfo;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;

/**
 * Has no fields, and each run of registerHolders builds a new converter object for every entry.
 */
public final class JsHandlerRegistrar {
    // Maps each JSON model class to the parser that reads and writes it.
    @InvokeBy(invokerClass = ModelHolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        // Two different classes are named WebViewState, this one and the bridge.model one further
        // down. Java cannot import both under one simple name, so full package names keep them
        // apart.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.component.handler.state.WebViewState.class, new WebViewStateConverter());
        // The keys written by simple name come from the imports at the top, and any new key needs
        // its class reachable in one of these two ways.
        ModelHolderRegistry.getHolders().put(ReportTimingInfo.class, new TimingInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.handler.ResultHandler.Result.class, new WebViewResultJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewText.class, new WebViewTextHolder());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.status.JsStatusModel.class, new JsStatusJsonParser());
        // ArgsHandler.Args and TypeHandler.Args are distinct nested classes that share the simple
        // name Args, so each key keeps its outer class.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.ArgsHandler.Args.class, new JsHandlerArgsConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.WebTextHandler.WebTextHolder.class, new WebTextJsonParser());
        // VideoPlayStat and VideoPlayResult are separate nested classes of VideoStats, and each
        // has its own entry.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.video.stats.VideoStats.VideoPlayStat.class, new VideoPlayStatParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.ViewState.class, new ViewStateParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewElement.class, new WebViewElementJsonParser());
        // The three WebViewState-named models each have their own converter class.
        // WebViewStateJsonParser serves this one, WebViewStateJsonParser3 serves
        // WebViewStateHolder and WebViewStateJsonParser2 serves WebViewStateSnapshot, so the
        // suffix does not follow the order of the entries.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewState.class, new WebViewStateJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsAppStatusPolling.JsAppInfo.class, new JsAppInfoConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewStatus.class, new WebViewStatusSerializer());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.playable.PlayableExtraData.class, new PlayableExtraDataConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.JsCounterParams.class, new JsCounterParamsJsonParser());
        // StateDataHandler has two nested models, IntTripleInfo here and VrStringInfo further
        // down, and each is registered on its own.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.StateDataHandler.IntTripleInfo.class, new IntTripleJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.page.result.PageResult.class, new PageResultHolder());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewApkInfo.class, new ApkInfoJsonParser());
        // JsAppStatusHandler has two nested models, JsAppInfoParams here and JsStatusParams
        // further down, and JsAppStatusPolling.JsAppInfo above is yet another class, so each needs
        // its own entry.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsAppStatusHandler.JsAppInfoParams.class, new JsAppInfoParamsJsonParser());
        ModelHolderRegistry.getHolders().put(WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class, new AdLiveItemShopInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.report.stats.model.ReportStats.class, new ReportStatsParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.video.stats.VideoStats.VideoPlayResult.class, new VideoPlayResultParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.StateDataHandler.VrStringInfo.class, new VrStringJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.TypeHandler.Args.class, new TypeInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.WebStatusHandler.WebStatusHolder.class, new WebStatusJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.WebDataHandler.WebDataInfo.class, new DataJsonParser());
        // SdkVersionInfo, AdSdkInfo, AdBatchInfo and SdkEventInfo from the sdkinfo model package
        // are interleaved with webview models, because the entries are not grouped by package.
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.sdkinfo.model.SdkVersionInfo.class, new SdkVersionInfoJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsAppStatusHandler.JsStatusParams.class, new JsStatusParamsJsonParser());
        // The item class nested in AdLiveMessageInfoList is registered separately from the list
        // class two lines down. A nested model gets a converter from this method only through its
        // own entry.
        ModelHolderRegistry.getHolders().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, new AdLiveMessageItemInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.data.WebPairInfo.class, new WebPairJsonParser());
        ModelHolderRegistry.getHolders().put(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, new AdLiveMessageInfoListParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.counter.AdCounterInfo.class, new AdCounterJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewAction.class, new WebViewActionJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.StringDataHandler.StringDataInfo.class, new StringDataJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsIdStatusHandler.JsIdStatusParams.class, new JsIdStatusParamsJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewStateHolder.class, new WebViewStateJsonParser3());
        // CreativeStyleHandler.Params and VisibilityHandler.Params are both named Params, and only
        // the outer class keeps the two keys distinct.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.CreativeStyleHandler.Params.class, new WebViewArgsHolder());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.ShowConfigInfo.class, new ShowConfigJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoParams.class, new AppInfoJsonParser2());
        ModelHolderRegistry.getHolders().put(WebCardVideoPositionHandler.VideoPosition.class, new VideoPositionJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewInfo.class, new WebViewInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewStateSnapshot.class, new WebViewStateJsonParser2());
        // LiveStatusHandler.LiveStatusInfo and LiveStateHandler.LiveState use differently named
        // converters, LiveStatusJsonParser and LiveStatusParser, so check which pair you are
        // editing.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo.class, new LiveStatusJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.result.ResultInfo.class, new ResultInfoParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValue.class, new KeyValueJsonParser2());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.RewardTimeInfo.class, new RewardTimeJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.model.JsPackageInfo.class, new PackageNameParser());
        // PackageNameHandler.PackageParam goes to PackageInfoJsonParser, while
        // JsApiTypes.AppInfoParam further down goes to PackageInfoParser. The converter names are
        // close, so confirm the pairing before changing either.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageParam.class, new PackageInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsApiTypes.ProgressStatusParam.class, new ProgressStatusParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.TemplateInfo.class, new TemplateJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.sdkinfo.model.AdSdkInfo.class, new AdSdkInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo.class, new LoadTypeJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.PageStatus.class, new PageStatusParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.sdkinfo.model.AdBatchInfo.class, new AdBatchInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsMessageHandler.JsMessageInfo.class, new WebMessageJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.data.WebPageStatus.class, new WebPageStatusJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.component.model.WebViewFlag.class, new WebViewFlagConverter());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.LiveStateHandler.LiveState.class, new LiveStatusParser());
        // WebViewStateModel is paired with WebViewFlagsJsonParser rather than a state-named
        // converter, so converter names here do not reliably follow their model's name.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.handler.state.WebViewStateModel.class, new WebViewFlagsJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewFlagModel.class, new WebViewFlagJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewData.class, new WebViewDataJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.data.WebPageInfo.class, new WebPageInfoJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdInfo.class, new CreativeIdJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewDetail.class, new WebViewInfoJsonParser2());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewError.class, new WebViewErrorParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptDataInfo.class, new WebDataJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.VisibilityHandler.Params.class, new ViewVisibilityJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewIntModel.class, new WebViewIntJsonParser());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewConfig.class, new WebViewConfigConverter());
        // This pairs JsHandlerModel with JsHandlerModelParser, whose parseJson and toJson both
        // cast their model to exactly this class.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsModelHandler.JsHandlerModel.class, new JsHandlerModelParser());
        ModelHolderRegistry.getHolders().put(com.kwad.sdk.sdkinfo.model.SdkEventInfo.class, new SdkEventInfoJson());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.jshandler.JsApiTypes.AppInfoParam.class, new PackageInfoParser());
        // KSAdJSCornerModel is nested in VideoPosition, which is registered separately above, and
        // each gets its own converter.
        ModelHolderRegistry.getHolders().put(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, new CornerModelHolder());
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.MessageInfo.class, new MessageJsonParser());
        // A new pairing is added as one more put like these. A model class with no entry gets no
        // converter from this method.
        ModelHolderRegistry.getHolders().put(com.kwad.components.core.webview.bridge.model.WebViewStateInfo.class, new WebViewStateInfoParser());
    }
}

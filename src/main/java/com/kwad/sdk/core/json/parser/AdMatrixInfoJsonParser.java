/*
 * Parses and writes an AdMatrixInfo.AdDataV2, which holds one list of TemplateData and 36 nested
 * template models. parseFields rebuilds every field from scratch: it replaces the list and gives
 * each field a newly constructed model before that model's parseJson reads its sub-object, so old
 * contents are never merged in. writeFields emits every field without checks, through JsonUtils,
 * in the same order as parsing. The parseJson and toJson overrides cast the generic JsonModel and
 * delegate to these two static methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import li.protect.strings.runtime.StringDecoder;

public final class AdMatrixInfoJsonParser implements JsonParser {
  public static void parseFields(AdMatrixInfo.AdDataV2 adDataV2, JSONObject json) {
    // A null source returns before any field is touched, so a previous parse's list and nested
    // objects survive. A non-null source that lacks every key still resets them all.
    if (json == null) {
      return;
    }
    // The list is replaced rather than cleared, so a reference a caller kept to the old list keeps
    // its old entries. When the array key is absent, the field ends up empty rather than null.
    adDataV2.templateDataList = new ArrayList();
    JSONArray templateArray = json.optJSONArray(StringDecoder.decode(""));
    // optJSONArray returns null for a missing key or a non-array value, and then the loop is
    // skipped.
    if (templateArray != null) {
      for (int i = 0; i < templateArray.length(); i++) {
        AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
        // optJSONObject(i) gives null for an element that is not an object, but the TemplateData
        // is still added. The list length therefore always equals the array length: an array of
        // three entries yields three TemplateData items.
        templateData.parseJson(templateArray.optJSONObject(i));
        adDataV2.templateDataList.add(templateData);
      }
    }
    AdMatrixInfo.BottomBannerInfo bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
    // The field is assigned before parseJson runs, so it points to the new object even when the
    // sub-object is missing and parseJson receives null. Every block below follows this same
    // create, assign, parse order.
    adDataV2.bottomBannerInfo = bottomBannerInfo;
    bottomBannerInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = new AdMatrixInfo.ActionBarInfoNew();
    adDataV2.actionBarInfo = actionBarInfoNew;
    actionBarInfoNew.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.AggregationCardInfo aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
    adDataV2.aggregationCardInfo = aggregationCardInfo;
    aggregationCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    // BaseMatrixTemplate is used for many fields, including the half card, compliance, download
    // confirm, middle TK, action bar TK, top bar TK, confirm, playend, activity, neo, splash
    // action bar, video live and video image. A change to how it parses affects all of them.
    AdMatrixInfo.BaseMatrixTemplate halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.halfCardInfo = halfCardInfo;
    halfCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.EndCardInfo endCardInfo = new AdMatrixInfo.EndCardInfo();
    adDataV2.endCardInfo = endCardInfo;
    endCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
    adDataV2.interstitialCardInfo = interstitialCardInfo;
    interstitialCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.FeedInfo feedInfo = new AdMatrixInfo.FeedInfo();
    adDataV2.feedInfo = feedInfo;
    feedInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.FeedTKInfo feedTKInfo = new AdMatrixInfo.FeedTKInfo();
    adDataV2.feedTKCardInfo = feedTKInfo;
    feedTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    // The two live-feed fields reuse the FeedInfo type of feedInfo, but each gets its own
    // instance, so filling one never changes the others.
    AdMatrixInfo.FeedInfo liveMediaInfo = new AdMatrixInfo.FeedInfo();
    adDataV2.adUnionFeedLiveMediaInfo = liveMediaInfo;
    liveMediaInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.FeedInfo liveTemplateInfo = new AdMatrixInfo.FeedInfo();
    adDataV2.adUnionFeedLiveTemplateInfo = liveTemplateInfo;
    liveTemplateInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.complianceCardInfo = complianceCardInfo;
    complianceCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.downloadConfirmCardInfo = downloadConfirmCardInfo;
    downloadConfirmCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.SplashInfo splashInfo = new AdMatrixInfo.SplashInfo();
    adDataV2.splashInfo = splashInfo;
    splashInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.NeoVideoInfo neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
    adDataV2.neoVideoInfo = neoVideoInfo;
    neoVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.FullScreenInfo fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
    adDataV2.fullScreenInfo = fullScreenInfo;
    fullScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.middleTKCardInfo = middleTKCardInfo;
    middleTKCardInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.actionBarTKInfo = actionBarTKInfo;
    actionBarTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.topBarTKInfo = topBarTKInfo;
    topBarTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    // The type constructed on each line decides which parseJson implementation reads that
    // sub-object, so the constructor must match the field's declared type.
    AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
    adDataV2.splashPlayCardTKInfo = splashPlayCardTKInfo;
    splashPlayCardTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
    adDataV2.splashEndCardTKInfo = splashEndCardTKInfo;
    splashEndCardTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.TopFloorTKInfo topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
    adDataV2.topFloorTKInfo = topFloorTKInfo;
    topFloorTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
    adDataV2.activityMiddlePageInfo = activityMiddlePageInfo;
    activityMiddlePageInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.confirmTKInfo = confirmTKInfo;
    confirmTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.playendTKInfo = playendTKInfo;
    playendTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.activityTKInfo = activityTKInfo;
    activityTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.neoTKInfo = neoTKInfo;
    neoTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
    adDataV2.rewardVideoInteractInfo = rewardVideoInteractInfo;
    rewardVideoInteractInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
    adDataV2.rewardVideoTaskInfo = rewardVideoTaskInfo;
    rewardVideoTaskInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
    adDataV2.rewardWebTaskCloseInfo = rewardWebTaskCloseInfo;
    rewardWebTaskCloseInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
    adDataV2.merchantLiveReservationInfo = merchantLiveReservationInfo;
    merchantLiveReservationInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.PushTKInfo pushTKInfo = new AdMatrixInfo.PushTKInfo();
    adDataV2.pushTKInfo = pushTKInfo;
    pushTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.splashActionBarInfo = splashActionBarInfo;
    splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.videoLiveTKInfo = videoLiveTKInfo;
    videoLiveTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
    adDataV2.preLandingPageTKInfo = preLandingPageTKInfo;
    preLandingPageTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    // To add a nested template, construct the model, assign the AdDataV2 field, call its parseJson
    // with the key, and add a matching putModel line in writeFields. Without the last step the
    // field is parsed but never written back out.
    AdMatrixInfo.InstalledActivateInfo installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
    adDataV2.installedActivateInfo = installedActivateInfo;
    installedActivateInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adDataV2.videoImageTKInfo = videoImageTKInfo;
    videoImageTKInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
  }

  public static JSONObject writeFields(AdMatrixInfo.AdDataV2 adDataV2, JSONObject json) {
    // Passing null creates a fresh JSONObject; otherwise the given object is filled and returned
    // as it is.
    if (json == null) {
      json = new JSONObject();
    }
    // The list goes through putValue instead of putModel, unlike every other field, so that call
    // decides how the TemplateData elements become JSON.
    JsonUtils.putValue(json, StringDecoder.decode(""), adDataV2.templateDataList);
    // No field is checked for null or zero before it is written, so any null handling rests on
    // putModel.
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.bottomBannerInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.actionBarInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.aggregationCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.halfCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.endCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.interstitialCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.feedInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.feedTKCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.adUnionFeedLiveMediaInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.adUnionFeedLiveTemplateInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.complianceCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.downloadConfirmCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.splashInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.neoVideoInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.fullScreenInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.middleTKCardInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.actionBarTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.topBarTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.splashPlayCardTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.splashEndCardTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.topFloorTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.activityMiddlePageInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.confirmTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.playendTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.activityTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.neoTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.rewardVideoInteractInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.rewardVideoTaskInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.rewardWebTaskCloseInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.merchantLiveReservationInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.pushTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.splashActionBarInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.videoLiveTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.preLandingPageTKInfo);
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.installedActivateInfo);
    // Each key here must decode to the same name that parseFields reads, or a written object would
    // not parse back into the same fields.
    JsonUtils.putModel(json, StringDecoder.decode(""), adDataV2.videoImageTKInfo);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    // Any JsonModel other than AdDataV2 throws ClassCastException here.
    parseFields((AdMatrixInfo.AdDataV2) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    // Returns whatever writeFields filled, which is the caller's object or a new one when json was
    // null.
    return writeFields((AdMatrixInfo.AdDataV2) jsonModel, json);
  }
}

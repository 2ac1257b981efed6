/*
 * Exercises the SDK's JSON model classes. The tests cover parsing into public fields, writing back
 * with toJson, null input, JSON null values, and a sweep over every parser in ModelHolderRegistry.
 * Each test builds a JSONObject, hands it to parseJson and then reads fields or compares the
 * round-trip output with the input.
 */
package com.kwad.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.kwad.components.core.webview.bridge.model.WebViewInfo;
import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.json.parser.ModelHolderRegistry;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The SDK's JSON keys are hidden strings, empty under the string stand-in: every field
// reads and writes the key "".
@RunWith(RobolectricTestRunner.class)
public class JsonModelsTest {

    @Test
    public void modelWithNestedListsParsesAndWritesBack() throws Exception {
        // One entry holding a one-element array of objects fills both recommendList and otherList;
        // inside the object, the single value 7 is read as the ip string and as the weight number.
        JSONObject json = new JSONObject("{\"\":[{\"\":7}]}");
        HttpDnsInfo info = new HttpDnsInfo();
        info.parseJson(json);

        assertEquals(1, info.recommendList.size());
        assertEquals(1, info.otherList.size());
        assertEquals("7", info.recommendList.get(0).ip);
        assertEquals(7, info.recommendList.get(0).weight);
        // The round trip is compared as serialised text, so the written object must match the
        // input entry for entry.
        assertEquals(json.toString(), info.toJson().toString());
    }

    @Test
    public void nullInputAndJsonNullStrings() throws Exception {
        AdStyleInfo absent = new AdStyleInfo();
        // With null input the nested model and the string both stay null.
        absent.parseJson(null);
        assertNull(absent.playDetailInfo);
        assertNull(absent.playableExtraData);

        AdStyleInfo style = new AdStyleInfo();
        // A JSON null value is expected to give an empty string field and a created nested model
        // whose own actionBarInfo stays null.
        style.parseJson(new JSONObject().put("", JSONObject.NULL));
        assertEquals("", style.playableExtraData);
        assertNotNull(style.playDetailInfo);
        assertNull(style.playDetailInfo.actionBarInfo);
    }

    @Test
    public void modelsThatShareAParserNameAreReadByTheirOwnParser() throws Exception {
        // Three unrelated models parse one object holding 5. Each must put 5 in its own int field,
        // which shows each class is routed to its own parser.
        JSONObject json = new JSONObject().put("", 5);
        WebViewState state = new WebViewState();
        state.parseJson(json);
        assertEquals(5, state.state);
        WebViewInfo info = new WebViewInfo();
        info.parseJson(json);
        assertEquals(5, info.value);
        LiveStatusHandler.LiveStatusInfo live = new LiveStatusHandler.LiveStatusInfo();
        live.parseJson(json);
        assertEquals(5, live.showLiveStatus);
    }

    // Models whose parsers default a field to an empty hidden number (new Integer(""), new Long(""),
    // Integer.valueOf("") ...): parsing them throws as written.
    private static final Set<String> EMPTY_NUMBER_DEFAULTS = Set.of("AdSdkInfo", "AdMatrixInfo$PreLandingPageTKInfo",
            "WebViewIntModel", "ReportData", "AdMatrixInfo$RewardVideoInteractInfo", "SDKInitMsg",
            "AdMatrixInfo$RewardVideoTaskInfo", "AdInfo$CallBackStrategyInfo", "CreativeIdHandler$CreativeIdInfo",
            "CrashConfig", "AdVideoPreCacheConfig", "CreativeStyleHandler$Params", "AdMatrixInfo$SplashPlayCardTKInfo",
            "AdInfo$AdRewardInfo", "PhotoInfo$BaseInfo", "AdInfo$AdMaterialInfo", "AdMatrixInfo$AdInteractionInfo",
            "AdWebCardInfo", "AdMatrixInfo$AggregationCardInfo", "InstallActivateReminderConfigItem$InstallActivateReminderConfig",
            "BlockEvent", "AdTemplate", "PhotoInfo$VideoInfo", "BlockEvent$BlockInfo", "VideoPlayerStatus",
            "CrashMonitorInfo", "RewardDelayInfo", "AdInfo$AdStyleConfInfo", "IntPairConfigItem$ConfigIntPair",
            "AdInfo$AdInsertScreenInfo", "AdInfo$AdConversionInfo", "AdMatrixInfo$SplashEndCardTKInfo",
            "AdInfo$AdBaseInfo", "AdInfo$AdPreloadInfo", "PosInfo", "PageStatus", "AdInfo$AdSplashInfo");

    @Test
    public void everyRegisteredParserTakesItsModel() throws Exception {
        // each parser casts the model it is handed: a wrong registration fails here, as does a write-back that throws
        Set<String> skipped = new HashSet<>();
        for (Map.Entry<Class<? extends ResponseItem>, JsonParser> e : ModelHolderRegistry.getHolders().entrySet()) {
            // Strips the package name and its dot, keeping nested classes in Outer$Inner form to
            // match the set; a class AdInfo$AdBaseInfo in package p gives AdInfo$AdBaseInfo.
            String name = e.getKey().getName().substring(e.getKey().getPackageName().length() + 1);
            // skipped.add returns false for a name already skipped, so a second class with the
            // same stripped name is still tested.
            if (EMPTY_NUMBER_DEFAULTS.contains(name) && skipped.add(name)) {
                continue;
            }
            // A model without a no-argument constructor makes getDeclaredConstructor throw, which
            // fails the test.
            ResponseItem model = e.getKey().getDeclaredConstructor().newInstance();
            // An empty object runs each parser over its defaults only.
            e.getValue().parseJson(model, new JSONObject());
            assertNotNull(name, e.getValue().toJson(model, new JSONObject()));
        }
        // Set equality both ways: every listed name must match a registered model, so a stale
        // entry fails here as well.
        assertEquals(EMPTY_NUMBER_DEFAULTS, skipped);
    }
}

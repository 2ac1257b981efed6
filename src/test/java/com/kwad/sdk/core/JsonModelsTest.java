package com.kwad.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.kwad.sdk.core.json.parser.ModelHolderRegistry;
import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo;

import java.util.Map;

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
        JSONObject json = new JSONObject("{\"\":[{\"\":7}]}");
        HttpDnsInfo info = new HttpDnsInfo();
        info.parseJson(json);

        assertEquals(1, info.recommendList.size());
        assertEquals(1, info.otherList.size());
        assertEquals("7", info.recommendList.get(0).ip);
        assertEquals(7, info.recommendList.get(0).weight);
        assertEquals(json.toString(), info.toJson().toString());
    }

    @Test
    public void nullInputAndJsonNullStrings() throws Exception {
        AdStyleInfo absent = new AdStyleInfo();
        absent.parseJson(null);
        assertNull(absent.playDetailInfo);
        assertNull(absent.playableExtraData);

        AdStyleInfo style = new AdStyleInfo();
        style.parseJson(new JSONObject().put("", JSONObject.NULL));
        assertEquals("", style.playableExtraData);
        assertNotNull(style.playDetailInfo);
        assertNull(style.playDetailInfo.actionBarInfo);
    }

    @Test
    public void everyRegisteredParserTakesItsModel() throws Exception {
        // each parser casts the model it is handed: a wrong registration fails here
        for (Map.Entry<Class<? extends ResponseItem>, JsonParser> e : ModelHolderRegistry.getHolders().entrySet()) {
            e.getValue().parseJson(e.getKey().getDeclaredConstructor().newInstance(), null);
        }
    }
}

package org.lorvaria.ssplib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the data of an ad response: each key is a placement id, each value the list of its
 * offers, one JSON object each, whose fields are named as SspAdOffer's.
 */
public final class SspJson {
    public static final SspJson INSTANCE = new SspJson();
    private final Gson gson = new Gson();

    private SspJson() {
    }

    public final Map<String, List<SspAdOffer>> parseAdData(JSONObject data, SspAdConstants.AD_TYPE adType) {
        Map<String, List<SspAdOffer>> result = new LinkedHashMap<>();
        Iterator<String> placements = data.keys();
        while (placements.hasNext()) {
            String placementId = placements.next();
            JSONArray items = data.optJSONArray(placementId);
            List<SspAdOffer> offers = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                try {
                    SspAdOffer offer = gson.fromJson(item.toString(), SspAdOffer.class);
                    offer.adType = adType;
                    offers.add(offer);
                } catch (JsonSyntaxException ignored) {
                    // an offer of the wrong shape is skipped
                }
            }
            result.put(placementId, offers);
        }
        return result;
    }
}

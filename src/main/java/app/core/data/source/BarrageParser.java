package app.core.data.source;

import com.trade.lazyprofit.bean.BarrageAndComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads barrages from JSON text: an array of objects, each with its line under "barrage" and its
 * comments under "comments"; when {@code key} is not empty the array stands under that key of an object.
 */
public final class BarrageParser {
    public static final BarrageParser INSTANCE = new BarrageParser();

    public List<BarrageAndComment> parse(String key, String text) throws JSONException {
        JSONArray array = key.isEmpty() ? new JSONArray(text) : new JSONObject(text).getJSONArray(key);
        List<BarrageAndComment> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            List<String> comments = new ArrayList<>();
            JSONArray list = item.optJSONArray("comments");
            for (int j = 0; list != null && j < list.length(); j++) {
                comments.add(list.getString(j));
            }
            result.add(new BarrageAndComment(item.getString("barrage"), comments));
        }
        return result;
    }
}

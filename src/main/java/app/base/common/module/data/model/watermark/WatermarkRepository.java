package app.base.common.module.data.model.watermark;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.base.ui.data.model.style.OptionType;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import runtime.context.holder.AppHolder;

/**
 * The watermark options, by group, from the bundled list (res/raw/watermarks.json: group name to
 * options, in tab order); the text a user typed for a text watermark is kept in preferences.
 */
public final class WatermarkRepository {
    public static final WatermarkRepository INSTANCE = new WatermarkRepository();

    private WatermarkRepository() {
    }

    /** The groups in tab order; an empty map when the list can't be read. */
    public final Map<String, List<CutoutOptions>> getGroups() {
        Map<String, List<CutoutOptions>> groups = new LinkedHashMap<>();
        Context context = AppHolder.getContext();
        try (InputStream in = context.getResources().openRawResource(cn.fenvolor.R.raw.watermarks)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray names = json.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                JSONArray array = json.getJSONArray(name);
                List<CutoutOptions> list = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    JSONObject o = array.getJSONObject(j);
                    CutoutOptions item = new CutoutOptions(o.getString("id"), OptionType.valueOf(o.getString("type")));
                    item.group = name;
                    item.badgeLevel = o.optInt("badge");
                    item.preview = o.optString("preview", null);
                    list.add(item);
                }
                groups.put(name, list);
            }
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
        return groups;
    }

    /** A paid watermark (one with a badge) stays locked: the store answers unpaid. */
    public final boolean isLocked(CutoutOptions item) {
        return item.getBadgeLevel() > 0;
    }

    /** The text typed for a text watermark, "" when none. */
    public final String getText(String id) {
        return AppHolder.getContext().getSharedPreferences("watermark_text", Context.MODE_PRIVATE).getString(String.valueOf(id), "");
    }
}

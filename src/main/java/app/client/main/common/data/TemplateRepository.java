/*
 * Reads the bundled template list from the assets through the app-wide context and parses the JSON
 * array into FileRef objects. Nothing is cached, so every call reopens and reparses the file.
 */
package app.client.main.common.data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.client.main.common.model.api.template.entity.FileRef;
import base.app.context.AppContextHolder;

/** The templates the app ships (assets/templates.json). */
public final class TemplateRepository {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** All bundled templates, in file order; empty when the file can't be read. */
        public List<FileRef> getTemplates() {
            List<FileRef> list = new ArrayList<>();
            Context context = AppContextHolder.getContext();
            // The try-with-resources closes the asset stream even when reading or parsing throws.
            try (InputStream in = context.getAssets().open("templates.json")) {
                JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    // The key is required, because getString throws when it is missing and the
                    // catch then drops the whole list; the other fields fall back to 0, an empty
                    // string or false.
                    list.add(new FileRef(o.getString("key"), o.optInt("type"), o.optInt("status"), o.optString("thumbnail"), o.optBoolean("owned")));
                }
            } catch (Exception e) {
                // Clears any entries parsed before the failure, so callers get all templates or
                // none, never part of the list.
                list.clear();
            }
            return list;
        }
    }
}

/*
 * Shows a horizontal list of one group's templates read from a bundled JSON asset, with one
 * selected position kept in the adapter. loadTemplates filters the entries by group, hands the
 * adapter a copy of the list, then marks the wanted id. A tap marks the tapped position and passes
 * the matching template to the listener. The templates list and the adapter's items must stay in
 * the same order, because taps are resolved by position in templates.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.client.main.common.model.api.template.entity.FileRef;
import app.client.main.common.ui.panel.template.list.TemplateAdapter;
import app.client.main.common.ui.panel.template.list.TemplateSelectListener;
import kotlin.Unit;

/** A row of templates of one group (bundled in assets/templates.json); a tap selects one and tells the listener. */
public class TemplateListView extends RecyclerView {
    public final List<FileRef> templates = new ArrayList<>();
    public final TemplateAdapter adapter;
    public TemplateSelectListener listener;

    public TemplateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        adapter = new TemplateAdapter(context, position -> {
            ((TemplateAdapter) getAdapter()).setSelectedPosition(position);
            if (listener != null) {
                listener.onTemplateSelected(templates.get(position));
            }
            return Unit.INSTANCE;
        });
        setAdapter(adapter);
    }

    public void setOnTemplateHandleListener(TemplateSelectListener listener) {
        this.listener = listener;
    }

    public void loadTemplates(long groupId, String selectedId) {
        templates.clear();
        try (InputStream in = getContext().getAssets().open("templates.json")) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                // getLong throws when "group" is missing, which ends the whole read; the catch
                // then leaves the list empty.
                if (o.getLong("group") == groupId) {
                    templates.add(new FileRef(o.getString("key"), o.optInt("type"), o.optInt("status"), o.optString("thumbnail"), o.optBoolean("owned")));
                }
            }
        } catch (Exception e) {
            templates.clear();
        }
        adapter.setItems(new ArrayList<>(templates));
        setSelectTemplate(selectedId);
    }

    public void setSelectTemplate(String id) {
        // The result stays -1 when the id is null or not found. With duplicate keys the last match
        // wins, because the loop does not stop early.
        int position = -1;
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).getKey().equals(id)) {
                position = i;
            }
        }
        adapter.setSelectedPosition(position);
    }
}

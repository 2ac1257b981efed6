/*
 * Reads a JSON list of spirals from a raw resource and lays them out as tappable text views after
 * a close label, showing an error or empty state in the attached reload view. bindReloadView posts
 * load to run later on the UI thread; load fills the item list, then showItems rebuilds every
 * child from it. Selection is kept as a key: each item view carries its key as its tag. A tap on a
 * vip item goes to the pay callback when one is set; otherwise the item is selected and
 * onSpiralClick is told.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.main.feature.common.data.model.item.SpiralItem;
import app.widget.sheet.core.base.callback.PanelCallback;

/**
 * The spiral menu: a close button and a row of spirals from the bundled list (res/raw/spirals.json),
 * loaded after the reload view shows its loading state. A tap on a paid spiral goes to the store
 * (the panel's pay click); any other tap selects it.
 */
public class SpiralMenuView extends LinearLayout {
    public int mResourceType;
    public ReloadStateView reloadView;
    public final List<SpiralItem> items = new ArrayList<>();
    public String selectedId;
    public Function1<? super SpiralItem, ?> onSpiralClick;
    public Function0<?> closeMenu;
    public PanelCallback payListener;

    public SpiralMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMResourceType(int type) {
        mResourceType = type;
    }

    /** Shows the state of the list in the reload view and (re)loads the list. */
    public void bindReloadView(ReloadStateView view, int unused) {
        reloadView = view;
        // post defers the load to the view's message queue, so it runs after the caller returns.
        post(this::load);
    }

    public final void load() {
        items.clear();
        // Each entry needs "key" and "title"; a missing "url" gives null and a missing "vip" gives
        // false.
        try (InputStream in = getResources().openRawResource(cn.fenvolor.R.raw.spirals)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                SpiralItem item = new SpiralItem(o.getString("key"), o.optString("url", null), o.getString("title"));
                item.vip = o.optBoolean("vip");
                items.add(item);
            }
        } catch (Exception e) {
            items.clear();
            showItems(ReloadStateView.State.ERROR);
            return;
        }
        // A null state means content: the reload view is hidden and the items are shown.
        showItems(items.isEmpty() ? ReloadStateView.State.EMPTY : null);
    }

    public final void showItems(ReloadStateView.State state) {
        // The rebuild puts the close label first each time; it has no tag, so setSpiralSelectId
        // never selects it.
        removeAllViews();
        if (reloadView != null) {
            reloadView.setVisibility(state == null ? GONE : VISIBLE);
            if (state != null) {
                reloadView.setLayoutState(state);
            }
        }
        TextView close = new TextView(getContext());
        close.setText(cn.fenvolor.R.string.spiral_close);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        addView(close);
        for (SpiralItem item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.title);
            view.setPadding(24, 8, 24, 8);
            view.setTag(item.getKey());
            // Selection survives a reload because it is matched by the stored key.
            view.setSelected(item.getKey().equals(selectedId));
            view.setOnClickListener(v -> onItemClick(item, v));
            addView(view);
        }
    }

    public final void onItemClick(SpiralItem item, View view) {
        // With no pay listener set, a vip item is selected like any other.
        if (item.vip && payListener != null) {
            payListener.onPayMaterialClick(item.getUrl(), view);
            return;
        }
        setSpiralSelectId(item.getKey());
        if (onSpiralClick != null) {
            onSpiralClick.invoke(item);
        }
    }

    public void setOnSpiralClick(Function1<? super SpiralItem, ?> listener) {
        onSpiralClick = listener;
    }

    public void setCloseMenu(Function0<?> listener) {
        closeMenu = listener;
    }

    public void setPayAdvanceMaterialClickListener(PanelCallback listener) {
        payListener = listener;
    }

    public void setSpiralSelectId(String id) {
        selectedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getTag() != null && child.getTag().equals(id));
        }
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}

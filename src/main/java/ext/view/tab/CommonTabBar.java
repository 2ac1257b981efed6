/*
 * Builds one TextView per TabEntity and tracks the selected index. Each tab's click handler either
 * reports a reselect or moves the selection with setCurrentTab and then reports a select; the
 * selection shows as each child's selected state.
 */
package ext.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.studio.widget.tab.OnTabSelectListener;
import app.studio.widget.tab.TabEntity;

/** A row of tab titles; a tap selects a tab and tells the listener (select, or reselect for the current one). */
public class CommonTabBar extends LinearLayout {
    public OnTabSelectListener listener;
    public int currentTab;

    public CommonTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<TabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setPadding(24, 12, 24, 12);
            // Each click handler gets its own copy of the index in this effectively final local.
            int position = i;
            tab.setOnClickListener(v -> {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                    return;
                }
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            });
            addView(tab);
        }
        // The previous selection is kept, but clamped to the new range: current 4 with 3 tabs
        // becomes 2, and with no tabs it becomes 0.
        setCurrentTab(Math.min(currentTab, Math.max(tabs.size() - 1, 0)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This does not call the listener. A position out of range is stored anyway and leaves no
     * child selected.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }
}

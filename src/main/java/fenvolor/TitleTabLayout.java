package fenvolor;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/** The home's tab bar: one tab per title, each tab's id is its title's hash. */
public class TitleTabLayout extends TabLayout {
    public TitleTabLayout(Context context) {
        super(context);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(List<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            Tab tab = newTab().setText(title);
            tab.setId(title.hashCode());
            addTab(tab);
        }
    }
}

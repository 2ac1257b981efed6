package ui.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;

import ext.view.tab.CommonTabBar;

/** The template panel's tab bar: the tab bar of the app ({@link CommonTabBar}) under the name the panel uses. */
public class TabStrip extends CommonTabBar {
    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Shared helpers for the ad tests. host() resets the two static flags the tests depend on and
 * builds a resumed AppCompatActivity. container() makes a FrameLayout the activity's whole
 * content. find() searches a view tree by its text.
 */
package cn.fenvolor.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import ads.standin.AdStandIn;
import app.core.base.ui.helper.ClickGuard;

// A host activity with a container, and a finder for the stand-ins' labelled views.
final class AdTestSupport {
    private AdTestSupport() {
    }

    static AppCompatActivity host() {
        AdStandIn.fill = true;
        // Long.MIN_VALUE / 2 puts the last click far in the past, while a current time minus it
        // still fits in a long. The same subtraction from Long.MIN_VALUE itself would overflow.
        ClickGuard.lastClick = Long.MIN_VALUE / 2;
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    static FrameLayout container(AppCompatActivity activity) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /**
     * Searches depth-first, checking a view before its children and returning the first match in
     * child order, or null if none matches. contentEquals compares the text character by
     * character, so styled text matches too.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

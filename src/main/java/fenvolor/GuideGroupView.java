/*
 * Stacks a list of step views full-size in one FrameLayout and makes one visible at a time.
 * setData must come before start: it replaces the steps, hides them and wires each one's tap to
 * onStepClick. A tap reports the shown position to the click listener, then shows the next step,
 * which the show listener hears, or on the last step reports it to the hide listener.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows guide steps one at a time: a tap on the shown step goes on to the next, and a tap on the
 * last one ends the guide. The listeners hear the position shown, tapped, and the one the guide
 * ends on.
 */
public class GuideGroupView extends FrameLayout {

    private final List<View> steps = new ArrayList<>();
    private Function1<? super Integer, Unit> showListener;
    private Function1<? super Integer, Unit> clickListener;
    private Function1<? super Integer, Unit> hideListener;
    /**
     * -1 means no step shown yet; setData resets it and show sets it.
     */
    private int current = -1;

    public GuideGroupView(Context context) {
        super(context);
    }

    public GuideGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<View> views) {
        removeAllViews();
        steps.clear();
        steps.addAll(views);
        for (View step : steps) {
            step.setVisibility(GONE);
            // Every step shares one handler, which acts on the current position rather than on the
            // tapped view.
            step.setOnClickListener(v -> onStepClick());
            addView(step, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = -1;
    }

    public void setCurrentGuideShowListener(Function1<? super Integer, Unit> listener) {
        showListener = listener;
    }

    public void setCurrentGuideClickListener(Function1<? super Integer, Unit> listener) {
        clickListener = listener;
    }

    public void setCurrentGuideHideListener(Function1<? super Integer, Unit> listener) {
        hideListener = listener;
    }

    public int getCurrent() {
        return current;
    }

    public void start() {
        if (!steps.isEmpty()) {
            show(0);
        }
    }

    private void show(int position) {
        // Hides the previous step first, unless none has been shown yet.
        if (current >= 0) {
            steps.get(current).setVisibility(GONE);
        }
        current = position;
        steps.get(position).setVisibility(VISIBLE);
        if (showListener != null) {
            showListener.invoke(position);
        }
    }

    private void onStepClick() {
        int position = current;
        if (clickListener != null) {
            clickListener.invoke(position);
        }
        // With three steps, a tap on position 2 finds 3 not below 3, so the guide ends there; that
        // step stays visible and only the hide listener is told.
        if (position + 1 < steps.size()) {
            show(position + 1);
        } else if (hideListener != null) {
            hideListener.invoke(position);
        }
    }
}

/*
 * TextView overlay that shows a first-use hint while the flag KEY_SHOWN in ShownTipStore is false.
 * resume shows it when the flag is unset, a tap sets the flag and hides it, and resetGuide clears
 * the flag and shows it again. Each visibility change goes through show, which reports it to
 * onVisibilityChange.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base.core.util.storage.ShownTipStore;

/**
 * The capture screen's first-use hint: shown until tapped once, or again after a reset.
 */
public class GuidePreview extends TextView {
    public static final String KEY_SHOWN = "camera_guide_shown";
    public Function1<? super Boolean, Unit> onVisibilityChange;

    public GuidePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Tap the shutter to take a picture");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xAA000000);
        setTextColor(0xFFFFFFFF);
        setVisibility(GONE);
        setOnClickListener(v -> {
            // Stores the flag before hiding, so later resume calls keep the hint hidden.
            ShownTipStore.getInstance().putBoolean(KEY_SHOWN, true);
            show(false);
        });
    }

    public void setOnVisibilityChange(Function1<? super Boolean, Unit> listener) {
        onVisibilityChange = listener;
    }

    public void resume() {
        if (!ShownTipStore.getInstance().getBoolean(KEY_SHOWN)) {
            show(true);
        }
    }

    public void pause() {
        clearAnimation();
    }

    public void resetGuide() {
        ShownTipStore.getInstance().putBoolean(KEY_SHOWN, false);
        show(true);
    }

    /** Whether the screen may go: no hint is in the way. */
    public boolean isReady() {
        // True for GONE and also for INVISIBLE.
        return getVisibility() != VISIBLE;
    }

    public void show(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        if (onVisibilityChange != null) {
            onVisibilityChange.invoke(visible);
        }
    }
}

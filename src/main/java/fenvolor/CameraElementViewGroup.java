/*
 * Builds eight text buttons in a row and, once setElementClickListener is called, wires each one
 * to a CameraControlListener callback. Each setting button steps its stored value through a fixed
 * cycle in private SharedPreferences, keyed by the decimal string of its element key. Most of them
 * then pass the new value on, while close and gallery only forward the click. Until the listener
 * is set, the buttons do nothing. rotateElements and setGuideVisible change only how the controls
 * look.
 */
package fenvolor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.camera.core.feature.capture.control.CameraControlListener;

/**
 * The capture screen's controls: close, switch camera, flash, timer, ratio, grid, shot mode and
 * gallery. Each setting is kept between visits (see getElementValue) and handed to the listener.
 */
public class CameraElementViewGroup extends LinearLayout {
    public static final String PREFS = "camera_elements";
    /**
     * These values become preference keys as strings, so changing one loses the setting kept under
     * the old key.
     */
    public static final int FRONT = 20003;
    public static final int FLASH = 20005;
    public static final int TIMER = 20006;
    public static final int RATIO = 20007;
    public static final int GRID = 20008;
    public static final int MODE = 20011;

    public final SharedPreferences prefs;
    /**
     * Every added button, in order, so that they can all be rotated together.
     */
    public final List<TextView> elements = new ArrayList<>();
    public CameraControlListener listener;
    public boolean guideVisible = true;
    public boolean expanded = true;
    public TextView closeButton, switchButton, flashButton, timerButton, ratioButton, gridButton, modeButton, galleryButton;

    public CameraElementViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        closeButton = add("Close");
        switchButton = add("Switch");
        flashButton = add("Flash");
        timerButton = add("Timer");
        ratioButton = add("Ratio");
        gridButton = add("Grid");
        modeButton = add("Shots");
        galleryButton = add("Gallery");
    }

    public TextView add(String word) {
        TextView view = new TextView(getContext());
        view.setText(word);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(16, 16, 16, 16);
        addView(view);
        elements.add(view);
        return view;
    }

    /** The kept setting: front camera, flash and grid 0/1; timer 0/1/2 (off, 3 s, 5 s); ratio 0-3 (full, 9:16, 3:4, 1:1); shots 0/1/2 (one, three, five). */
    public int getElementValue(int key) {
        // A missing key reads as 0, which is the first state of every cycle.
        return prefs.getInt(String.valueOf(key), 0);
    }

    public int step(int key, int count) {
        // The value cycles modulo count; for example, a timer at 2 with count 3 goes to 0. apply()
        // writes to disk in the background, but the in-memory preferences already hold the new
        // value for the next read.
        int value = (getElementValue(key) + 1) % count;
        prefs.edit().putInt(String.valueOf(key), value).apply();
        return value;
    }

    public void setElementClickListener(CameraControlListener listener) {
        this.listener = listener;
        closeButton.setOnClickListener(v -> listener.onClose());
        switchButton.setOnClickListener(v -> {
            // The front-camera setting is toggled and stored, but the listener is told only to
            // switch, not which side is now active.
            step(FRONT, 2);
            listener.onSwitchCamera();
        });
        flashButton.setOnClickListener(v -> listener.onFlashChanged(step(FLASH, 2) == 1));
        timerButton.setOnClickListener(v -> listener.onTimerModeChanged(step(TIMER, 3)));
        ratioButton.setOnClickListener(v -> listener.onAspectRatioSelected(step(RATIO, 4)));
        gridButton.setOnClickListener(v -> listener.onGridVisibilityChanged(step(GRID, 2) == 1));
        modeButton.setOnClickListener(v -> listener.onModeChanged(step(MODE, 3)));
        galleryButton.setOnClickListener(v -> listener.openGallery());
    }

    public void setGuideVisible(boolean visible) {
        guideVisible = visible;
        // A hidden guide dims the controls to 40% rather than removing them, so they still take
        // clicks.
        setAlpha(visible ? 1f : 0.4f);
    }

    /** Turns the controls' words with the device, from one angle to the other. */
    public void rotateElements(float from, float to) {
        for (TextView element : elements) {
            // Every rotation restarts from the from angle, even if an earlier rotation was still
            // running.
            element.setRotation(from);
            element.animate().rotation(to).setDuration(200L).start();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}

package com.abc.camera.text.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field in the text item's colour. With the background on, the colour fills a rounded box
 * behind the text and the text turns black or white, whichever reads on it.
 */
public class BackgroundedEditText extends EditText {
    public int currentColor = Color.WHITE;
    public boolean backgroundVisible;
    public int fontIndex;

    public BackgroundedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public void setColor(int color) {
        currentColor = color;
        apply();
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        apply();
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public void apply() {
        if (backgroundVisible) {
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(12 * getResources().getDisplayMetrics().density);
            box.setColor(currentColor);
            setBackground(box);
            boolean light = Color.luminance(currentColor) > 0.5f;
            setTextColor(light ? Color.BLACK : Color.WHITE);
        } else {
            setBackground(null);
            setTextColor(currentColor);
        }
    }
}

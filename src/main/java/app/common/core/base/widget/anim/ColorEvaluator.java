/*
 * Animator TypeEvaluator that blends two ARGB colours linearly, one channel at a time, then
 * repacks them.
 */
package app.common.core.base.widget.anim;

import android.animation.TypeEvaluator;

/** Blends two colours channel by channel; the values are colour strings as Integer.toString gives them or colour ints. */
public class ColorEvaluator implements TypeEvaluator<Object> {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int start = toColor(startValue);
        int end = toColor(endValue);
        // The unsigned shift keeps alpha in 0..255 even when the top bit is set; a signed shift
        // would make it negative.
        int a = blend(start >>> 24, end >>> 24, fraction);
        int r = blend((start >> 16) & 0xFF, (end >> 16) & 0xFF, fraction);
        int g = blend((start >> 8) & 0xFF, (end >> 8) & 0xFF, fraction);
        int b = blend(start & 0xFF, end & 0xFF, fraction);
        int color = (a << 24) | (r << 16) | (g << 8) | b;
        // The result takes the start value's type. A String start gives a decimal string, anything
        // else a boxed int. For example, fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives
        // round(127.5) = 128 per colour channel, so 0xFF808080.
        return startValue instanceof String ? String.valueOf(color) : color;
    }

    static int toColor(Object value) {
        return value instanceof String ? Integer.parseInt((String) value) : (Integer) value;
    }

    static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}

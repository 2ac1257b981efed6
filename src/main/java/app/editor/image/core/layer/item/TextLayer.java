/*
 * Draws a text sticker: an icon drawable as the background, with text laid out over it by a
 * StaticLayout, both under the item's transform matrix. fitText must run after text and textBounds
 * are set and before drawContent, because only fitText builds textLayout. It shrinks the text size
 * from maxTextSize toward minTextSize until the text fits textBounds, and truncates the text with
 * a suffix when even the minimum size is too tall. textPaint is shared state, and
 * measureTextHeight changes its size on every call.
 */
package app.editor.image.core.layer.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.fenvolor.R;

import li.protect.strings.runtime.StringDecoder;
import li.editor.core.widget.model.ImageData;

public class TextLayer extends TransformableItem {

    /**
     * 文字放不下被截断时追加的后缀
     */
    public static final String truncationSuffix = StringDecoder.decode("g+qf");

    public final TextPaint textPaint;
    public String text;
    public StaticLayout textLayout;
    public float lineSpacingMultiplier = 1.0F;
    public float lineSpacingExtra = 0.0F;
    public final Context context;
    public Drawable icon;
    public final Rect iconBounds;
    public final Rect textBounds;
    public Layout.Alignment alignment;
    /**
     * Pixel sizes that bound the fitText search; the constructor sets them from sp values.
     */
    public float maxTextSize;
    public float minTextSize;

    public TextLayer(@NonNull Context context) {
        this(context, null);
    }

    public TextLayer(@NonNull Context context, @Nullable Drawable resource) {
        this.context = context;
        this.icon = resource;
        if (icon == null) {
            // Falls back to a bundled drawable when none is given; the icon's intrinsic size
            // defines the layer's width and height.
            icon = ContextCompat.getDrawable(context, R.drawable.s9);
        }
        ImageData o = new ImageData();
        o.itemType = 3;
        setOutline(o);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Both rectangles start at the full icon size, so by default the text spans the whole
        // icon.
        iconBounds = new Rect(0, 0, getWidth(), getHeight());
        textBounds = new Rect(0, 0, getWidth(), getHeight());
        // For example, with a scaledDensity of 3 the range is 18 to 96 px.
        minTextSize = spToPx(6);
        maxTextSize = spToPx(32);
        alignment = Layout.Alignment.ALIGN_CENTER;
        textPaint.setTextSize(maxTextSize);
        textPaint.setColor(Color.WHITE);
    }

    public final float spToPx(float sp) {
        // scaledDensity follows the user's font-scale setting, so these sizes track it.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }

    @Override
    public int getLayerType() {
        return 5;
    }

    @Override
    public int getHeight() {
        return icon == null ? 0 : icon.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return icon == null ? 0 : icon.getIntrinsicWidth();
    }

    public int measureTextHeight(@NonNull CharSequence text, int width, float textSize) {
        // Changes textPaint's size as a side effect; fitText sets the final size afterwards.
        this.textPaint.setTextSize(textSize);
        StaticLayout textLayout = new StaticLayout(text, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, true);
        return textLayout.getHeight();
    }

    @NonNull
    public TextLayer fitText() {
        StaticLayout textLayout;
        int availableHeight = this.textBounds.height();
        int availableWidth = this.textBounds.width();
        CharSequence text = getText();
        // Empty text or an empty box returns early and leaves textLayout as it was.
        if (text == null || text.length() <= 0 || availableHeight <= 0 || availableWidth <= 0) {
            return this;
        }
        float textSize = this.maxTextSize;
        if (textSize <= 0.0f) {
            return this;
        }
        int textHeight = measureTextHeight(text, availableWidth, textSize);
        // Steps down 2 px at a time, clamped so the last step lands exactly on minTextSize; from
        // 96 with a minimum of 18 the sizes go 96, 94, and so on down to 20, 18.
        while (textHeight > availableHeight && textSize > this.minTextSize) {
            textSize = Math.max(textSize - 2.0f, this.minTextSize);
            textHeight = measureTextHeight(text, availableWidth, textSize);
        }
        // The exact equality holds only because of that clamp; it means even the smallest size
        // overflows.
        if (textSize == this.minTextSize && textHeight > availableHeight) {
            TextPaint textPaintClone = new TextPaint(this.textPaint);
            textPaintClone.setTextSize(textSize);
            textLayout = new StaticLayout(text, textPaintClone, availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
            if (textLayout.getLineCount() > 0) {
                // Takes the line containing the bottom edge of the box, minus one, which gives the
                // last line above the available height.
                int lastLine = textLayout.getLineForVertical(availableHeight) - 1;
                if (lastLine >= 0) {
                    int start = textLayout.getLineStart(lastLine);
                    int end = textLayout.getLineEnd(lastLine);
                    float lineWidth = textLayout.getLineWidth(lastLine);
                    float suffixWidth = textPaintClone.measureText(truncationSuffix);
                    // Drops characters from the end of that line until its width plus the suffix
                    // fits the box, or until the line is empty.
                    while (availableWidth < lineWidth + suffixWidth && end > start) {
                        end--;
                        lineWidth = textPaintClone.measureText(text.subSequence(start, end).toString());
                    }
                    // Permanently replaces the stored text with everything up to the cut, plus the
                    // suffix.
                    setText(text.subSequence(0, end) + truncationSuffix);
                }
            }
        }
        this.textPaint.setTextSize(textSize);
        // Built with the configured alignment and the full textBounds width; drawContent depends
        // on this layout.
        textLayout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        this.textLayout = textLayout;
        return this;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public TextLayer setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, int alpha) {
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        if (icon != null) {
            icon.setBounds(iconBounds);
            icon.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        // When the text box spans the whole icon width, the text is centered vertically over the
        // icon from its left edge. Otherwise it is placed at textBounds and centered inside it.
        // Halves use integer division; for example, a height of 200 and a layout of 80 give an
        // offset of 60.
        if (textBounds.width() == getWidth()) {
            canvas.translate(0, getHeight() / 2 - textLayout.getHeight() / 2);
        } else {
            canvas.translate(textBounds.left, textBounds.top + textBounds.height() / 2 - textLayout.getHeight() / 2);
        }
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void release() {
        super.release();

        // Drops the icon reference, after which width and height report 0.
        if (icon != null) {
            icon = null;
        }
    }

}

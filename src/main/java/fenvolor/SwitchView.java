/*
 * A two-label toggle switch drawn by hand: a pill-shaped track across the view and a pill-shaped
 * thumb covering one half, with a text label in each half. Colours, labels, margin and animation
 * length come from XML in the constructor; colours are kept as decimal strings of ARGB ints and
 * parsed back whenever used. onMeasure sets the size and calls computeLayout to place the track,
 * thumb and text. A click flips the state through setChecked, which runs animateToggle to slide
 * the thumb and fade the label and thumb colours together, then notifies the listener.
 */
package fenvolor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.filter.camera.lite.R;

import li.protect.strings.runtime.StringDecoder;
import app.common.core.base.widget.anim.ColorEvaluator;

public class SwitchView extends View implements View.OnClickListener {

    /**
     * Size from the last measure pass; computeLayout and buildRoundRect work from it.
     */
    public float viewWidth;
    public float viewHeight;

    /**
     * Rebuilt in place by buildRoundRect and drawn in onDraw.
     */
    public Path trackPath, thumbPath;

    /**
     * Shared scratch rectangle for both paths.
     */
    public RectF roundRect;

    public Paint trackPaint;
    public Paint thumbPaint;
    public Paint leftTextPaint;
    public Paint rightTextPaint;

    public ObjectAnimator leftTextColorAnimator;
    public ObjectAnimator rightTextColorAnimator;
    /**
     * Animates the thumb colour; ObjectAnimator resolves each property name to a setter on this
     * view and calls it with every evaluated value.
     */
    public ObjectAnimator clickColorAnimator;

    public AnimatorSet animatorSet;
    /**
     * Reused across toggles; only the AnimatorSet around it is replaced.
     */
    public ValueAnimator thumbAnimator;


    // Thumb color when unchecked
    public String clickColorOff;

    // Thumb color when checked
    public String clickColorOn;

    //track color
    public int trackColor;

    public String colorOff; // Left text color when unchecked
    public String colorOn; // Right text color when checked
    public String textLeftColor; // Left text color when checked
    public String textRightColor; // Right text color when unchecked
    public String clickColor; // click color
    public String leftText; // Left text
    public String rightText; // Right text

    /**
     * Fallback for the track and the off/on text colours when the attributes leave them out.
     */
    public int colorDefault = Color.parseColor(StringDecoder.decode(""));


    /**
     * Current state; true places the thumb in the right half.
     */
    public boolean checked;
    public float thumbTravel; // Thumb width and translation distance
    public float leftTextX;


    /**
     * Called only from setChecked, after a change has taken place.
     */
    public OnCheckedChangeListener checkedChangeListener;


    public float rightTextX;

    public float leftTextY;
    public float rightTextY;
    /**
     * Milliseconds; applied to the whole AnimatorSet, so all four animations share it.
     */
    public int animDuration;
    //  position offset
    public float thumbMargin;
    /**
     * Start offset for the next animation toward the checked state; 0 at rest, or wherever the
     * thumb was at the last mid-animation update.
     */
    public float checkedThumbPosition;
    /**
     * Start offset for the next animation toward the unchecked state; thumbTravel at rest,
     * otherwise the last mid-animation offset, so a reversed toggle starts from where the thumb
     * is.
     */
    public float uncheckedThumbPosition;

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, since initDrawing builds its paints from them.
        readAttributes(attrs);
        initDrawing();
        setOnClickListener(this);
    }

    //Constructor - Reading properties from xml
    public final void readAttributes(@Nullable AttributeSet attrs) {
        // Attributes are read by index within the SwitchView styleable; colours are kept as
        // String.valueOf(int), so every later Integer.parseInt gets back the same int. The thumb
        // colours default to rgb(34, 139, 34), the margin to 0 px and the duration to 300 ms.
        TypedArray atts = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchView);
        trackColor = atts.getColor(0, colorDefault);
        clickColorOff = String.valueOf(atts.getColor(1, Color.rgb(34, 139, 34)));
        clickColorOn = String.valueOf(atts.getColor(3, Color.rgb(34, 139, 34)));
        textLeftColor = String.valueOf(atts.getColor(7, Color.parseColor(StringDecoder.decode(""))));
        textRightColor = String.valueOf(atts.getColor(10, Color.parseColor(StringDecoder.decode(""))));
        colorOff = String.valueOf(atts.getColor(6, colorDefault));
        colorOn = String.valueOf(atts.getColor(9, colorDefault));
        checked = atts.getBoolean(4, false); // Default is closed
        leftText = atts.getString(5);
        rightText = atts.getString(8);
        thumbMargin = atts.getDimension(2, dpToPx(0)); // Px value, if did not specify the default value, dp to px
        animDuration = atts.getInteger(11, 300);//Default is 300 millisecond
        atts.recycle();
    }

    //Initialize the drawing
    public final void initDrawing() {
        //For switching colors and draw
        animatorSet = new AnimatorSet();

        //Translation animation
        thumbAnimator = new ValueAnimator();

        // Left text color animation
        leftTextColorAnimator = new ObjectAnimator();
        // Each colour animator targets this view and is given start and end values anew on each
        // toggle.
        leftTextColorAnimator.setTarget(this);
        leftTextColorAnimator.setPropertyName(StringDecoder.decode(""));

        // Right text color animation
        rightTextColorAnimator = new ObjectAnimator();
        rightTextColorAnimator.setTarget(this);
        rightTextColorAnimator.setPropertyName(StringDecoder.decode(""));

        // Animated click circle color
        clickColorAnimator = new ObjectAnimator();
        clickColorAnimator.setTarget(this);
        clickColorAnimator.setPropertyName(StringDecoder.decode(""));

        roundRect = new RectF();

        thumbPath = new Path();
        trackPath = new Path();

        // Track paint
        trackPaint = new Paint();
        // trackColor must already be read by readAttributes; the track colour is fixed after this
        // point.
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);//  anti-aliasing

        // Thumb paint
        thumbPaint = new Paint();
        // Sets the thumb paint's colour from the current state, so an XML-checked switch starts
        // with the on colour.
        applyClickColor();
        thumbPaint.setAntiAlias(true);

        // On the left side of the text
        leftTextPaint = new Paint();
        // Both labels use 10 sp converted to whole pixels.
        leftTextPaint.setTextSize(spToPx(10)); //font size
        leftTextPaint.setAntiAlias(true);

        // Right side text
        rightTextPaint = new Paint();
        rightTextPaint.setTextSize(spToPx(10)); //  font size
        rightTextPaint.setAntiAlias(true);

        // The starting text colours match the end values animateToggle uses for the same state, so
        // the first toggle starts from the drawn colours.
        if (!isChecked()) {
            leftTextPaint.setColor(Integer.parseInt(colorOff));
            rightTextPaint.setColor(Integer.parseInt(textRightColor));
        } else {
            rightTextPaint.setColor(Integer.parseInt(colorOn));
            leftTextPaint.setColor(Integer.parseInt(textLeftColor));
        }
    }


    /**
     * Writes a leading decoded string and then alpha, red, green and blue in uppercase hex; a
     * channel of 10 gives "a", whose length of 1 gets a decoded prefix before it is uppercased.
     * The strings feed ColorEvaluator through setColorValues.
     */
    public String toHexColor(int color) {
        StringBuffer buffer = new StringBuffer();
        String A = Integer.toHexString(Color.alpha(color));
        String R = Integer.toHexString(Color.red(color));
        String G = Integer.toHexString(Color.green(color));
        String B = Integer.toHexString(Color.blue(color));

        A = A.length() == 1 ? StringDecoder.decode("") + A : A;
        R = R.length() == 1 ? StringDecoder.decode("") + R : R;
        G = G.length() == 1 ? StringDecoder.decode("") + G : G;
        B = B.length() == 1 ? StringDecoder.decode("") + B : B;
        buffer.append(StringDecoder.decode(""));
        buffer.append(A.toUpperCase());
        buffer.append(R.toUpperCase());
        buffer.append(G.toUpperCase());
        buffer.append(B.toUpperCase());
        return buffer.toString();
    }

    //Switch on and off an animation
    public final void animateToggle() {
        // Cancelling first stops the old set from writing thumb and colour values alongside the
        // new one.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        // The state has already been flipped, so true means animating toward the checked look.
        if (isChecked()) { // open
            // Runs from the last recorded offset to thumbTravel; at rest this is 0 to thumbTravel.
            thumbAnimator.setFloatValues(checkedThumbPosition, thumbTravel);
            setColorValues(leftTextColorAnimator, toHexColor(Integer.parseInt(colorOff)), toHexColor(Integer.parseInt(textLeftColor)));
            setColorValues(rightTextColorAnimator, toHexColor(Integer.parseInt(textRightColor)), toHexColor(Integer.parseInt(colorOn)));
            setColorValues(clickColorAnimator, toHexColor(Integer.parseInt(clickColorOff)), toHexColor(Integer.parseInt(clickColorOn)));
        } else { // closed
            // Runs from the last recorded offset back to 0.
            thumbAnimator.setFloatValues(uncheckedThumbPosition, 0.0f);
            setColorValues(leftTextColorAnimator, toHexColor(Integer.parseInt(textLeftColor)), toHexColor(Integer.parseInt(colorOff)));
            setColorValues(rightTextColorAnimator, toHexColor(Integer.parseInt(colorOn)), toHexColor(Integer.parseInt(textRightColor)));
            setColorValues(clickColorAnimator, toHexColor(Integer.parseInt(clickColorOn)), toHexColor(Integer.parseInt(clickColorOff)));
        }

        //Translation animation
        thumbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reaching either end resets both start offsets to their resting values 0 and
                // thumbTravel; anywhere between, both follow the thumb's current offset.
                if ((float) animation.getAnimatedValue() == 0 || (float) animation.getAnimatedValue() == thumbTravel) {
                    checkedThumbPosition = 0;
                    uncheckedThumbPosition = thumbTravel;
                    updateThumb((float) animation.getAnimatedValue());
                    invalidate();
                } else {
                    checkedThumbPosition = (float) animation.getAnimatedValue();
                    uncheckedThumbPosition = (float) animation.getAnimatedValue();
                    updateThumb((float) animation.getAnimatedValue());
                    invalidate();
                }
            }
        });

        // All four animators start together under one set.
        animatorSet.play(thumbAnimator).with(leftTextColorAnimator).with(rightTextColorAnimator).with(clickColorAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.start();
    }

    // Sets the animator's color values and a color evaluator
    public final void setColorValues(ObjectAnimator animator, Object... values) {
        // Values are hex strings from toHexColor, and ColorEvaluator interpolates between them.
        animator.setObjectValues(values);
        animator.setEvaluator(new ColorEvaluator());
    }


    // Computes thumb size, text positions and paths
    public final void computeLayout() {
        // Half of the track inside the margins: a 200 px width with a 10 px margin gives 90, so
        // the thumb spans 10..100 when unchecked and 100..190 when checked.
        thumbTravel = (viewWidth - (thumbMargin * 2)) / 2;
        // Places the thumb at the resting spot of the current state; this runs in every onMeasure,
        // so a remeasure mid-animation snaps the thumb until the next update.
        if (!isChecked()) {// unchecked: thumb on the left
            updateThumb(0);
        } else {// checked: thumb on the right
            updateThumb(thumbTravel);
        }

        //drawing track
        buildRoundRect(trackPath, 0, viewWidth, 0);

        // Centres each label in its half; with travel 90, margin 10 and 30 px wide text, leftTextX
        // is 40 and rightTextX is 130. Both labels must be non-null here, as measureText needs
        // text.
        leftTextX = (thumbTravel - leftTextPaint.measureText(leftText)) / 2 + thumbMargin;
        rightTextX = thumbMargin + thumbTravel + (thumbTravel - rightTextPaint.measureText(rightText)) / 2;

        // Puts the baseline so the glyphs' visual middle sits on the view's vertical centre.
        Paint.FontMetrics flLeftText = leftTextPaint.getFontMetrics();
        leftTextY = (viewHeight / 2) + ((Math.abs(flLeftText.ascent) - flLeftText.descent) / 2);

        Paint.FontMetrics flRightText = rightTextPaint.getFontMetrics();
        rightTextY = (viewHeight / 2) + ((Math.abs(flRightText.ascent) - flRightText.descent) / 2);

        // Resets the start offsets to their resting values for the next toggle.
        checkedThumbPosition = 0;
        uncheckedThumbPosition = thumbTravel;
    }

    // Rebuilds the thumb path moved by dx
    public final void updateThumb(float dx) {
        // The thumb is thumbTravel wide, inset by thumbMargin and shifted right by dx.
        buildRoundRect(thumbPath, thumbMargin, thumbTravel, dx);
    }


    public String getClickColor() {
        return clickColor;
    }


    public String getTextLeftColor() {
        return textLeftColor;
    }

    public String getTextRightColor() {
        return textRightColor;
    }


    public int spToPx(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 10 sp at a scaled density of 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (spValue * fontScale + 0.5f);
    }

    // Sets the thumb color for the current state
    public final void applyClickColor() {
        // Unchecked uses the off thumb colour, checked the on one; each is parsed back from its
        // decimal string.
        if (!isChecked()) {
            setClickColor(Integer.parseInt(clickColorOff));
        } else {
            setClickColor(Integer.parseInt(clickColorOn));
        }
    }

    public final int dpToPx(float dpValue) {
        final float dentity = getContext().getResources().getDisplayMetrics().density;
        // Same rounding as spToPx, using density instead of scaledDensity.
        return (int) (dpValue * dentity + 0.5f);
    }

    // Builds a rounded rect path inset by margin and shifted horizontally by dx
    public final void buildRoundRect(Path targetPath, float margin, float width, float dx) {
        // The rect spans from margin + dx to width + margin + dx across and from margin to
        // viewHeight - margin down.
        roundRect.set(0 + margin + dx, 0 + margin, width + margin + dx, viewHeight - margin);
        // Rewinding clears the old shape so each call leaves a single rounded rect.
        targetPath.rewind();
        // Corner radius is half the full view height, giving pill-shaped ends.
        targetPath.addRoundRect(roundRect, viewHeight / 2, viewHeight / 2, Path.Direction.CW);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        // Each click flips the state; setChecked handles the animation and the callback.
        setChecked(!checked);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // Track first, then thumb, then text, so the labels stay readable on top of the thumb.
        canvas.drawPath(trackPath, trackPaint);
        canvas.drawPath(thumbPath, thumbPaint);

        // leftText and rightText are drawn as read from XML and need to be non-null.
        canvas.drawText(leftText, leftTextX, leftTextY, leftTextPaint);
        canvas.drawText(rightText, rightTextX, rightTextY, rightTextPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        float desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float width;
        float height;
        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            // An exact spec is taken as given, whatever the text needs.
            width = desiredWidth;
        } else { // each half holds its text with a line's height on either side
            // Otherwise the wider label decides both halves: 40 px text, 14 px font spacing and a
            // 4 px margin give 2 * (40 + 28 + 4) = 144, which resolveSize then fits to the
            // parent's limit.
            width = resolveSize((int) (2 * (Math.max(leftTextPaint.measureText(leftText), rightTextPaint.measureText(rightText))
                    + 2 * leftTextPaint.getFontSpacing() + thumbMargin)), widthMeasureSpec);
        }
        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            height = desiredHeight;
        } else {
            // Two line spacings plus twice the margin: 14 px spacing and a 4 px margin give 36.
            height = resolveSize((int) (2 * (leftTextPaint.getFontSpacing() + thumbMargin)), heightMeasureSpec);
        }
        // Stored before computeLayout, which reads these sizes.
        viewWidth = width;
        viewHeight = height;

        setMeasuredDimension((int) viewWidth, (int) viewHeight);
        // The thumb, track and text positions are recomputed on every measure pass.
        computeLayout();
    }

    public interface OnCheckedChangeListener {
        /**
         * Receives the state just set, after its animation has started.
         */
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Sets the listener notified when the checked state changes.
     */
    public void setOnClickCheckedListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }


    public void setChecked(boolean checked) {
        // Setting the current state again neither animates nor calls the listener.
        if (checked == this.checked)
            return;
        // The field changes before animateToggle, which reads it to choose the animation
        // direction.
        this.checked = checked;
        // Animations start before the listener is notified.
        animateToggle();
        //Callback to record the latest state
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(isChecked());
        }
    }

    public void setClickColor(String clickColor) {
        // This overload takes a colour string in Color.parseColor's format rather than the decimal
        // strings kept in the fields.
        thumbPaint.setColor(Color.parseColor(clickColor));
    }

    /**
     * Changes only the paint; the view is redrawn on the next invalidate.
     */
    public void setClickColor(int clickColor) {
        thumbPaint.setColor(clickColor);
    }

    public void setTextLeftColor(String textLeftColor) {
        // Changes only the left label's paint, not the textLeftColor field used by animateToggle.
        leftTextPaint.setColor(Color.parseColor(textLeftColor));
    }

    public void setTextRightColor(String textRightColor) {
        // Changes only the right label's paint, not the textRightColor field.
        rightTextPaint.setColor(Color.parseColor(textRightColor));
    }
}

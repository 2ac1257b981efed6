/*
 * A blocking overlay that shows a looping loading animation with an optional message, and can fly
 * a bitmap from a point on an edited item to a target rectangle. animateBitmapTo builds a start
 * and an end matrix, then a 0..100 animator blends their values into currentMatrix, which onDraw
 * uses to draw the bitmap with falling alpha. At 100 the bitmap is cleared and scaleOutAndHide
 * bounces the close view and hides the overlay. show and hide switch the child views, background
 * and loading animation, and while the overlay is visible it consumes touches.
 */
package fenvolor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenvolor.R;

import com.airbnb.lottie.LottieAnimationView;

import li.protect.strings.runtime.StringDecoder;
import app.editor.image.core.layer.item.TransformableItem;

public class BitmapZoomView extends LinearLayout {

    public TextView messageView;

    public Matrix currentMatrix = new Matrix();

    /**
     * Created lazily by onDraw on its first call.
     */
    public Paint paint;

    /**
     * Drawn only while non-null; animateBitmapTo sets it and the final animation step clears it.
     */
    public Bitmap bitmap;

    /**
     * Last animated value, from 0 to 100; it is both the blend weight for currentMatrix and the
     * alpha reduction in onDraw.
     */
    public int progress;

    public View cancelView;

    public View closeView;

    public View overlayView;

    public LottieAnimationView loadingAnimation;

    public LottieAnimationView resultAnimation;

    public View contentContainer;

    /**
     * Places the icon so its centre sits on the mapped centre of the item's bitmap, with no
     * scaling.
     */
    public Matrix startMatrix;

    /**
     * startMatrix scaled to the target height about the start centre, then moved so that centre
     * lands on the target rect's centre.
     */
    public Matrix endMatrix;

    public BitmapZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout straight into this LinearLayout, so the findViewById calls below
        // resolve against the new children.
        inflate(context, R.layout.e_, this);
        // Without this the layout would skip onDraw, and the flying bitmap is drawn only there.
        setWillNotDraw(false);
        contentContainer = findViewById(R.id.a83);
        messageView = findViewById(R.id.b08);
        overlayView = findViewById(R.id.a7s);
        loadingAnimation = findViewById(R.id.a89);
        closeView = findViewById(R.id.ahs);
        cancelView = findViewById(R.id.ahr);
        resultAnimation = findViewById(R.id.a8b);

        // Both animations read images from the same asset folder string.
        loadingAnimation.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
        loadingAnimation.setAnimation(R.raw.p);
        resultAnimation.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
        resultAnimation.setAnimation(R.raw.w);

    }

    /**
     * Gives v's bounds in window coordinates; for a view at (10, 20) sized 100x50 this is Rect(10,
     * 20, 110, 70).
     */
    public static Rect getScreenRect(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
    }

    /**
     * Each array holds the nine entries of Matrix.getValues; currentValues is rebuilt on every
     * animation frame.
     */
    public final float[] startValues = new float[9];

    public final float[] endValues = new float[9];

    public final float[] currentValues = new float[9];

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setProgressText(int p) {
        // Shows the number followed by a fixed suffix string.
        messageView.setText(p + StringDecoder.decode("RA=="));
    }

    public void animateBitmapTo(final View closeView, Bitmap icon, TransformableItem transformableItem, Matrix map, Rect from, Rect to, int duration) {
        // With a null from or to rect nothing happens, and the overlay's visibility is left as it
        // is.
        if (from != null && to != null) {
            setVisibility(VISIBLE);
            PointF iconImgBitmapCenterPoint = mapBitmapCenter(map, transformableItem.getBitmap());
            // Only y is shifted by the top of the from rect; x is used as mapped.
            iconImgBitmapCenterPoint.y += from.top;
            startMatrix = new Matrix();
            startMatrix.postTranslate(iconImgBitmapCenterPoint.x - icon.getWidth() / 2, iconImgBitmapCenterPoint.y - icon.getHeight() / 2);
            startMatrix.getValues(startValues);
            bitmap = icon;
            final float dstHeight = to.height() * 1.0f;
            float scale = dstHeight / icon.getHeight();
            startMatrix.getValues(startValues);
            // startMatrix only translates, so its x scale is 1 and scale keeps its value: a 60 px
            // high target and a 120 px high icon give 0.5.
            scale = scale / startValues[0];
            endMatrix = new Matrix(startMatrix);
            endMatrix.postScale(scale, scale, iconImgBitmapCenterPoint.x, iconImgBitmapCenterPoint.y);
            endMatrix.postTranslate(to.centerX() - iconImgBitmapCenterPoint.x, to.centerY() - iconImgBitmapCenterPoint.y);
            endMatrix.getValues(endValues);

            // Integer steps from 0 to 100 serve as percentages for the linear blend below.
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(0);
            // closeView here is the parameter, which hides the field of the same name.
            animator.addUpdateListener(valueAnimator -> {
                progress = (Integer) valueAnimator.getAnimatedValue();
                // On the last step the bitmap is dropped before the final invalidate, so the final
                // frame draws nothing where the icon was, and the close view's bounce starts.
                if (100 == progress) {
                    bitmap = null;
                    scaleOutAndHide(closeView);
                }
                // Blends the six affine entries: at progress 50, a start x translation of 10 and
                // an end of 30 give 20.
                currentValues[0] = startValues[0] * (100 - progress) / 100 + endValues[0] * progress / 100;
                currentValues[1] = startValues[1] * (100 - progress) / 100 + endValues[1] * progress / 100;
                currentValues[2] = startValues[2] * (100 - progress) / 100 + endValues[2] * progress / 100;
                currentValues[3] = startValues[3] * (100 - progress) / 100 + endValues[3] * progress / 100;
                currentValues[4] = startValues[4] * (100 - progress) / 100 + endValues[4] * progress / 100;
                currentValues[5] = startValues[5] * (100 - progress) / 100 + endValues[5] * progress / 100;
                // Entries 6 and 7 are never written and stay 0 from the array's creation; entry 8
                // is copied from the start matrix, so the blend stays an affine matrix.
                currentValues[8] = startValues[8];
                currentMatrix.setValues(currentValues);
                invalidate();
            });
            animator.start();
        }
    }

    /**
     * Writes the bitmap's centre into point; a 200x100 bitmap gives (100, 50).
     */
    public final void setCenterOf(@NonNull PointF point, Bitmap dstBmp) {
        point.set(dstBmp.getWidth() * 1.0f / 2f, dstBmp.getHeight() * 1.0f / 2f);
    }


    @NonNull
    public PointF getBitmapCenter(Bitmap dstBitmap) {
        PointF point = new PointF();
        setCenterOf(point, dstBitmap);
        return point;
    }

    @NonNull
    public PointF mapBitmapCenter(Matrix map, Bitmap dstBitmap) {
        PointF point = getBitmapCenter(dstBitmap);
        mapCenter(map, point, new float[2], new float[2], dstBitmap);
        return point;
    }

    public void show(boolean showMessage) {
        // A call while the overlay is already visible changes nothing, so it neither restarts the
        // animation nor switches the message.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            contentContainer.setVisibility(VISIBLE);
            loadingAnimation.setVisibility(VISIBLE);
            // showMessage decides whether the dimming overlay and the text appear together with
            // the loading animation.
            if (showMessage) {
                overlayView.setVisibility(VISIBLE);
                messageView.setVisibility(VISIBLE);
            } else {
                overlayView.setVisibility(GONE);
                messageView.setVisibility(GONE);
            }
            setBackgroundColor(getResources().getColor(R.color.i3));
            // Avoids restarting an animation that is already playing.
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.playAnimation();
            }
        }
    }

    /**
     * Runs even when already hidden; it clears the message text so the next show starts empty, but
     * leaves the loading view's visibility alone.
     */
    public void hide() {
        setVisibility(GONE);
        contentContainer.setVisibility(GONE);
        overlayView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        messageView.setText("");
        setBackgroundColor(getResources().getColor(R.color.t7));
        if (loadingAnimation.isAnimating()) {
            loadingAnimation.cancelAnimation();
        }
    }

    /**
     * Whatever point holds on entry is replaced by the bitmap centre before mapping; temp and
     * morePoint are scratch arrays of at least two floats.
     */
    public void mapCenter(Matrix matrix, @NonNull PointF point, @NonNull float[] temp, @NonNull float[] morePoint, Bitmap dstBitmap) {
        setCenterOf(point, dstBitmap);
        morePoint[0] = point.x;
        morePoint[1] = point.y;
        matrix.mapPoints(temp, morePoint);
        point.set(temp[0], temp[1]);
    }

    public final void scaleOutAndHide(View closeView) {
        // The loading parts go right away, while the close view still stands during its bounce.
        contentContainer.setVisibility(GONE);
        overlayView.setVisibility(GONE);
        loadingAnimation.setVisibility(GONE);
        // Over 900 ms the scale goes 1 up to 1.75, down to 0.65 and back to 1, ending at the
        // view's natural size.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1.75F, 0.65F, 1.0F);
        animator.setDuration(900);
        animator.setRepeatCount(0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener((valueAnimator -> {
            float val = (float) valueAnimator.getAnimatedValue();
            closeView.setScaleX(val);
            closeView.setScaleY(val);
        }));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the close view fully opaque before its first scaled frame.
                closeView.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The whole overlay hides only after the bounce, whether it ends or is cancelled.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == paint) {
            paint = new Paint();
        }
        if (null != bitmap) {
            // Alpha falls from 255 to 155 as progress goes 0 to 100; it never reaches full
            // transparency.
            paint.setAlpha(255 - progress);
            canvas.drawBitmap(bitmap, currentMatrix, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while visible consumes each touch that reaches this view, so views
        // underneath get none.
        if (getVisibility() == VISIBLE) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * The cancel view is the only child given a click listener here.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}

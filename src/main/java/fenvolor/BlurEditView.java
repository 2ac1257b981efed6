/*
 * Hosts a blur editor made of an image view, a draggable overlay that sets where the blur applies,
 * and a touch area that forwards press and release to the image view. A source bitmap is set with
 * setOriginBitmap. Then show applies a default whole-image blur, and each overlay move reruns
 * updateBlurBitmap. That method builds a blurred bitmap from the source for the current type and
 * radius and hands it to the image view after a delay. Separately, setRegMask asks a segmenter for
 * a subject mask, turns it into a mask bitmap off the UI thread, and reports on the UI thread
 * whether a strongly opaque pixel was found.
 */
package fenvolor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.ObjectRef;

import bolts.Task;

import cn.fenvolor.R;

import li.photo.editor.effect.model.adjust.AdjustBean;
import li.photo.editor.effect.tool.filter.FilterPresenter;
import li.photo.editor.effect.tool.segment.MaskSegmenter;

public final class BlurEditView extends FrameLayout {

    public View touchArea;
    public BlurImageView imageView;
    public MoveOverlayView overlayView;

    /**
     * Source image that all blurs and masks are built from; setOriginBitmap caches its size in
     * bitmapWidth and bitmapHeight.
     */
    public Bitmap originBitmap;
    public int bitmapWidth = 0;
    public int bitmapHeight = 0;

    /**
     * Last mask built by the private setRegMask; recycleBitmaps recycles it together with the
     * source.
     */
    public Bitmap maskBitmap;
    public AdjustBean adjustBean;
    /**
     * Stored so the segmenter's result, which arrives later, can still report to the most recent
     * caller.
     */
    public Function1<? super Boolean, Unit> maskReadyCallback;

    public BlurEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Whether any pixel of the mask has been picked
     */
    public final boolean getHasPickPixel() {
        return hasPickPixel;
    }

	/**
	 * Applies the default preset (brightness 50, intensity 1, whole-image blur of radius 13) and
	 * redraws only if one of the four differs, so a repeated call on an unchanged state does no
	 * blur work.
	 */
	public final void setDefaultBlur() {
		if (!kotlin.jvm.internal.Intrinsics.areEqual((Float) getAdjustBean()
			.brightness,50f) ||
				!kotlin.jvm.internal.Intrinsics.areEqual((Float) getAdjustBean()
					.intensity,1f) ||
					blurType!=1||
					blurRadius!=13
		) {
			getAdjustBean()
				.intensity = 1;

			getAdjustBean()
				.brightness = 50f;

			blurType = 1;
			blurRadius = 13;
			updateBlurBitmap();
		}
	}

	//缓存状态信息
	public boolean hasPickPixel;

	/**
	 * setOriginBitmap clears this when the same bitmap is set again; a different bitmap leaves it
	 * as it is.
	 */
	public boolean needRecut = true;

	public int blurRadius = 10;

	// 0: no blur, 1: whole image, 101: circular area, 102: linear band
	public int blurType = 0;


    /**
     * Brightness goes straight to the image view, while the overlay is hidden and made visible
     * again 500 ms later by showOverlayDelayed.
     */
    public final void updateAdjustBean(AdjustBean adjustBean) { // 每次传入一个Bean
		this.adjustBean = adjustBean;
		hideOverlay();
		if (imageView != null)
			imageView.setBrightness(((int) adjustBean.brightness));
		showOverlayDelayed();
    }

    /**
     * Lazily creates a default bean with brightness 50, so callers never get null; resetState
     * clears the field to get a fresh default.
     */
    public final AdjustBean getAdjustBean() {
        if (adjustBean == null) {
            adjustBean = new AdjustBean();
            adjustBean.brightness = 50f;
        }
        return adjustBean;
    }

	public final int getBlurRadius() {
		return blurRadius;
	}

	public final int getBlurType() {
		return blurType;
	}
	public final boolean getNeedRecut() {
		return needRecut;
	}

    public final void show() {
        setVisibility(VISIBLE);
        // Deferred with post. The ratio is height over width (3000 by 4000 gives 1.333), and a
        // width still at 0 because setOriginBitmap was not called makes the float division
        // non-finite.
        this.post(() -> {
			if (overlayView != null)
				overlayView.setImageRatio(bitmapHeight * 1f / bitmapWidth);
			setDefaultBlur();
		});
    }


    /**
     * Does nothing unless the overlay, its work rect and the source bitmap all exist; the blur is
     * computed on the calling thread, and only applying it waits 500 ms.
     */
    public final void updateBlurBitmap()
	{
		if (overlayView != null) {
			overlayView.setBlurType(blurType);

			Rect dimensionRect = overlayView.getWorkRect();
			if (dimensionRect == null) return;

			Bitmap currentBitmap = originBitmap;
			if (currentBitmap == null) return;

			// Scale from overlay coordinates to source pixels: a 2000 px wide bitmap in a 500 px
			// wide work rect gives 4, so a centre 250 px right of the rect's left edge maps to x =
			// 1000.
			float mul = currentBitmap.getWidth() * 1f / dimensionRect.width();

			ObjectRef<Bitmap> beans = new ObjectRef<>();

			switch (blurType) {
				case 0:{
					// beans.element stays null here, so the delayed step below does nothing.
					if (imageView != null)
						BlurImageView.setBlurBitmap$default(imageView, null, 0, 0, 6, null);
					break;
				}
				case 1:{
					beans.element = FilterPresenter.blur(
						overlayView.getContext(),
						currentBitmap,
						blurRadius
					);
					break;
				}
				// Circle: the overlay's centre and radius are moved into bitmap space, then the
				// sharp source and a fully blurred copy are combined around that circle.
				case 101: {
					float centerX = (overlayView.getCenterX() - dimensionRect.left) * mul;
					float centerY = (overlayView.getCenterY() - dimensionRect.top) * mul;
					float radius = overlayView.getRadius() * mul;

					Bitmap blured = FilterPresenter.blur(
						overlayView.getContext(),
						currentBitmap,
						blurRadius
					);

					beans.element = FilterPresenter.applyRadialBlur(
						overlayView.getContext(),
						currentBitmap,
						blured,
						radius,
						centerX,
						centerY
					);
					// The full blur is only an input to the combine step, so it is recycled once
					// the combined bitmap exists.
					blured.recycle();
					break;
				}
				// Band: like the circle case, but the overlay's line height sets the band size and
				// its angle sets the direction.
				case 102: {
					float centerX = (overlayView.getCenterX() - dimensionRect.left) * mul;
					float centerY = (overlayView.getCenterY() - dimensionRect.top) * mul;
					float radius = overlayView.getLineHeight() * mul;

					Bitmap blured = FilterPresenter.blur(
						overlayView.getContext(),
						currentBitmap,
						blurRadius
					);

					beans.element = FilterPresenter.applyLinearBlur(
						overlayView.getContext(),
						currentBitmap,
						blured,
						radius,
						overlayView.getAngle(),
						centerX,
						centerY
					);

					blured.recycle();
					break;
				}
				// Unknown types return here, so no delayed update is posted.
				default:
					return;
			}

			// The switch leaves its result in an ObjectRef that this delayed lambda reads; a null
			// element (type 0) skips the update.
			overlayView.postDelayed(() -> {
				if (beans.element != null) {
					hideOverlay();
					if (imageView != null)
						imageView.setBlurBitmap(
							beans.element,
							(int) getAdjustBean().brightness,
							blurType
						);
					showOverlayDelayed();
				}
			}, 500L);

		}
	}

    public final void hideOverlay() {
        if (overlayView != null)
            overlayView.setVisibility(GONE);
    }

    public final void showOverlayDelayed() {
        postDelayed(() -> {
            if (overlayView != null)
                overlayView.setVisibility(VISIBLE);
        }, 500L);
    }

    public final Bitmap getImageBitmap() {
        return imageView != null ? imageView.getResultBitmap() : null;
    }

    /**
     * The image view always receives the bitmap. Only a different instance, compared with a
     * null-safe equals, replaces the stored source and its size, while the same one again clears
     * needRecut.
     */
    public final void setOriginBitmap(Bitmap originBitmap) {
		if (imageView != null)
			imageView.setBitmap(originBitmap);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.originBitmap, originBitmap)) {
            this.originBitmap = originBitmap;
            bitmapWidth = originBitmap.getWidth();
            bitmapHeight = originBitmap.getHeight();
		} else {
			needRecut = false;
		}
    }

	/**
	 *
	 * @param callBack invoked with whether any pixel was picked once the mask is ready
	 * */
	public final void setRegMask(Function1<? super Boolean, Unit> callBack) {
		// The callback is stored even when there is no source, and in that case this call never
		// invokes it.
		maskReadyCallback = callBack;
        Bitmap originLocal = this.originBitmap;
		if (originLocal == null) return;

		MaskSegmenter
			.INSTANCE
			.requestMask(originLocal, new Function3() {
				@Override
				public Object invoke(Object isSuc, Object thisRecord, Object bitmap) {
					// The byte array is cast but not used; only the success flag and the mask
					// bitmap drive what follows.
					boolean isSuc1 = (boolean) isSuc;
					byte[] thisRecord1 = (byte[]) thisRecord;
					Bitmap bitmap1 = (Bitmap) bitmap;
					if (isSuc1) {
						setRegMask(bitmap1);
					} else {
						// On failure the callback still fires, with whatever hasPickPixel already
						// holds.
						if (maskReadyCallback != null)
							maskReadyCallback.invoke(getHasPickPixel());
					}
					return Unit.INSTANCE;
				}
			});
	}


	/**
	 * Called when the mask request succeeded: turns the given mask into a red mask
	 * (cut to the origin bitmap's alpha if it has one) in the background,
	 * then hands it to the image view and the callback.
	 *
	 * @param regMaskBitmap RegMaskBitmap
	 * */
	private final void setRegMask(Bitmap regMaskBitmap) {
		// Pixel work runs on a background thread, and continueWith below moves the result back to
		// the UI thread.
		Task.callInBackground(() -> {
			//FIRST Convert maskBitmap alpha remap
			int newWidth = bitmapWidth;
			int newHeight = bitmapHeight;

			// Sized to the origin bitmap and the mask's rows are laid at the origin width, so
			// the mask must not be larger; any area it does not cover stays transparent.
			int [] data = new int[newWidth * newHeight];

			// A null mask leaves every pixel with alpha 0, so the result is fully transparent and
			// hasPickPixel keeps its old value.
			if (regMaskBitmap != null)
				regMaskBitmap.getPixels(data, 0, newWidth, 0, 0, regMaskBitmap.getWidth(), regMaskBitmap.getHeight());

            // Each pixel becomes red with the mask's alpha, below a floor: alpha 150 gives
            // argb(150,255,0,0), and alpha 15 becomes fully transparent. Alpha above 200 sets
            // hasPickPixel, which this loop never clears.
            for (int i = 0; i < data.length; i++) {
                int pixel = data[i];
                // get alpha from pixel
                int alpha = Color.alpha(pixel);
                if (alpha > 200) hasPickPixel = true;
                if (alpha > 20) {
                    data[i] = Color.argb(alpha, 255, 0, 0);
                } else {
                    data[i] = Color.argb(0, 255, 0, 0);
                }
            }
            Bitmap processedBitmap = Bitmap.createBitmap(data, newWidth, newHeight, Bitmap.Config.ARGB_8888);
            Bitmap originForMaskLocal = originBitmap;
            // For a source with transparency, DST_IN keeps the already drawn source pixels scaled
            // by the red mask's alpha, so the result has the source's colours in the mask's shape;
            // the red intermediate is then recycled.
            if (originForMaskLocal != null &&
                    originForMaskLocal.hasAlpha()) {
                Bitmap maskedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (maskedBitmap != null) {
                    Paint localPaint = new Paint();
                    Canvas localCanvas = new Canvas(maskedBitmap);
                    localCanvas.drawBitmap(originBitmap, 0f, 0f, localPaint);
                    localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    localCanvas.drawBitmap(processedBitmap, 0f, 0f, localPaint);
                    processedBitmap.recycle();
                    processedBitmap = maskedBitmap;
                }
            }


			return processedBitmap;
		}).continueWith((onComplete) -> {
            // Runs on the UI thread. The same bitmap is kept in maskBitmap for recycling and given
            // to the image view before the callback reports hasPickPixel.
            maskBitmap = onComplete.getResult();
            if (imageView != null) imageView.setMaskBitmap(onComplete.getResult());
			if (maskReadyCallback != null) maskReadyCallback.invoke(hasPickPixel);
			return Unit.INSTANCE;
		}, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Uses the source itself as the mask and marks pixels as picked, with no segmentation.
	 */
	public final void applyOriginMask() {
		Bitmap originBitmapLocal = originBitmap;
		if (originBitmapLocal == null) return;
		hasPickPixel = true;
		if (imageView != null) imageView.setMaskBitmap(originBitmapLocal);
    }

    /**
     * Dropping adjustBean makes the next getAdjustBean return a fresh default.
     */
    public final void resetState() {
        adjustBean = null;
        if (imageView != null)
            imageView.reset();
        if (overlayView != null)
            overlayView.reset();
        setVisibility(GONE);
    }

    /**
     * Recycles only bitmaps not already recycled and nulls the fields so later calls skip them;
     * onDetachedFromWindow calls it.
     */
    public final void recycleBitmaps() {
        if (originBitmap != null && !originBitmap.isRecycled()) {
            originBitmap.recycle();
            originBitmap = null;
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        Context context = getContext();
        FrameLayout.inflate(context, R.layout.gp, this);

        BlurImageView imageView = findViewById(R.id.u8);
        this.imageView = imageView;

        View touch = findViewById(R.id.b6u);
        // Down reaches the image view as a press, and up or cancel as a release; returning true
        // claims the gesture so its later events keep arriving here.
        touch.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (this.imageView != null)
						this.imageView.onTouchReleased();
					break;
				case MotionEvent.ACTION_DOWN:
					if (this.imageView != null)
						this.imageView.onTouchPressed();
					break;
			}
			return true;
        });
        touchArea = touch;

        MoveOverlayView overlay = findViewById(R.id.eb);
        // Each overlay move recomputes the blur for the new position.
        overlay.setOnMoveListener(() -> {
			updateBlurBitmap();
        });
        overlayView = overlay;

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmaps();
    }

    public final void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public final void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public final void setHasPickPixel(boolean hasPickPixel) {
        this.hasPickPixel = hasPickPixel;
    }

    public final void setNeedRecut(boolean needRecut) {
        this.needRecut = needRecut;
    }
}

package fenvolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import li.li.idjiwls.R;
import li.li.idjiwls.ofjesosaj.OverlayViewChangeListener;
import li.li.idjiwls.ofjesosaj.CropBoundsChangeListener;

/**
 * Hosts the inflated crop image and overlay and keeps them in sync both ways: the image reports
 * its ratio to the overlay, and the overlay reports its rect to the image.
 */
public class CropViewContainer extends FrameLayout {

    public GestureCropImageView cropImageView;
    public final CropOverlayView overlayView;


    public Bitmap sourceBitmap;
    public Bitmap mirroredBitmap;
    public boolean isFlipped = false;

    public CropViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.ucrop_view, this, true);

        cropImageView = (GestureCropImageView) findViewById(R.id.image_view_crop);
        overlayView = (CropOverlayView) findViewById(R.id.view_overlay);
        overlayView.setGestureCropImageView(cropImageView);

        // Both children read the same styled attributes, so recycle must come only after the
        // second read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        overlayView.processStyledAttributes(a);
        cropImageView.processStyledAttributes(a);
        a.recycle();

        setupListeners();
    }

    /**
     * Resets the state of the crop image view, such as rotation, scale and translation,
     * by replacing it with a new instance.
     */
    public void recreateCropView() {
        // 1. 移除旧的 CropImageView
        removeView(cropImageView);

        // 2. 创建新的 CropImageView 实例
        cropImageView = new GestureCropImageView(getContext());

        // 3. 重新设置 overlay 关联和 listener
        overlayView.setGestureCropImageView(cropImageView);
        setupListeners(); // 同步裁剪比例和裁剪框的回调

        // 4. 按当前裁剪框设置裁剪区域
        cropImageView.setCropRect(getOverlayView().getCropViewRect());

        // 5. 添加新 View 到 CropViewContainer 中（一定要 add 进去！）
        addView(cropImageView, 0); // 注意：放到最下面，overlayView 会画在它上面
    }

    public void resetCropImage(){
        cropImageView.resetImage();
    }

    public void refreshCropImage(){
        cropImageView.refreshImage();
    }

    /**
     * Rotates the current image by the given angle. The crop rectangle is not rotated;
     * a 90 degree turn also refits the image to the crop bounds.
     *
     * @param angle - angle to rotate
     */
    public void rotateImage(float angle) {
        cropImageView.postRotate(angle);
        // Only exactly 90 refits the image to the crop bounds; -90, 180 or 45 leave it where the
        // rotation puts it.
        if (angle == 90) {
            cropImageView.setImageToWrapCropBounds(true);
        }
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    @NonNull
    public CropOverlayView getOverlayView() {
        return overlayView;
    }

    public Bitmap getCurrentBitmap(){
        return cropImageView.getImageBitmap();
    }


    public void toggleFlip(){
        // The flag flips before the bitmap is chosen, so the first call shows the mirrored image.
        isFlipped = !isFlipped;

        // The mirror is built once from sourceBitmap and reused on later toggles until a new source is set;
        // sourceBitmap must be set before the first call.
        if (mirroredBitmap == null) {
            // 第一次生成翻转图
            mirroredBitmap = flipHorizontally(sourceBitmap);
        }

        if (isFlipped) {
            cropImageView.setImageBitmap(mirroredBitmap);
        } else {
            cropImageView.setImageBitmap(sourceBitmap);
        }
    }

    public final Bitmap flipHorizontally(Bitmap src) {
        Bitmap flipped = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(flipped);
        // The copy still holds the unflipped pixels, so it is cleared first; otherwise they would
        // show through transparent areas of src.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.save();
        // Mirroring about the centre maps x to width - x, e.g. width 100: x 0 lands at 100.
        canvas.scale(-1f, 1f, src.getWidth() / 2f, src.getHeight() / 2f);  // 水平镜像
        canvas.drawBitmap(src, 0, 0, new Paint());
        canvas.restore();
        return flipped;
    }

    public void setSourceBitmap(Bitmap bitmap){
        this.sourceBitmap = bitmap;
        this.mirroredBitmap = null;
        this.isFlipped = false;
        cropImageView.setImageBitmap(sourceBitmap);
        cropImageView.setTargetAspectRatio(0);

    }

    /*
     * 同步裁剪图片和裁剪框
     */
    public final void setupListeners() {
        // Called again after recreateCropView because the listener is bound to the image view
        // instance.
        cropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                getOverlayView().setTargetAspectRatio(cropRatio);
            }
        });

        overlayView.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                getCropImageView().setCropRect(cropRect);
            }
        });
    }

    public void setFreestyleCropMode(int i) {
        overlayView.setFreestyleCropMode(i);
    }

    public void setTransformImageListener(li.li.idjiwls.doljeojf.idjiwls.TransformImageListener transformImageListener) {
        cropImageView.setTransformImageListener(transformImageListener);
    }

    /**
     * Children get the pressed state at once instead of after a tap delay.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}

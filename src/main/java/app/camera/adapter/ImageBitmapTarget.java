/*
 * Glide target that puts a loaded bitmap straight into the given ImageView.
 */
package app.camera.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载目标，将Bitmap设置到ImageView
 */
public final class ImageBitmapTarget extends BitmapImageViewTarget {
    public final ImageView imageView;

    public ImageBitmapTarget(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        // Sets the bitmap directly instead of using the superclass's own setResource.
        imageView.setImageBitmap(resource);
    }
}

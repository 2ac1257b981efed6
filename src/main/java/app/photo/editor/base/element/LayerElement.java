package app.photo.editor.base.element;

import android.graphics.Bitmap;

/** The background picture of the sticker view. */
public class LayerElement {
    public Bitmap bitmap;
}

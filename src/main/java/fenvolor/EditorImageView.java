package fenvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** The result's picture, shown once it is set; a touch listener can watch the first press. */
public class EditorImageView extends AppCompatImageView {
    public EditorImageView(Context context) {
        super(context);
    }

    public EditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void refresh() {
        invalidate();
    }

    public void setDownListner(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }
}

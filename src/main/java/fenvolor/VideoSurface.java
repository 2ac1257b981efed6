package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// The video view of the app's prompts.
public class VideoSurface extends VideoView {
    public VideoSurface(Context context) {
        super(context);
    }

    public VideoSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

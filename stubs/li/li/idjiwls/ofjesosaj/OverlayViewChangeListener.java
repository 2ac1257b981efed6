// Stand-in: the crop library's overlay listener under a renamed package (outside code).
package li.li.idjiwls.ofjesosaj;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    /** The crop frame moved to this rect (view pixels). */
    void onCropRectUpdated(RectF cropRect);
}

/*
 * A listener that is told of position changes and reports whether the end has been reached.
 */
package app.gallery.feature.media.contract;

import app.gallery.feature.media.base.BaseListener;

public interface PositionController extends BaseListener {

    void onPositionChanged(int position);

    boolean isAtEnd();
}

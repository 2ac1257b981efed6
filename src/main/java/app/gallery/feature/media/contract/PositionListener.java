/*
 * A callback for position changes and for the moment scrolling reaches its end.
 */
package app.gallery.feature.media.contract;

public interface PositionListener {

    void onPositionChanged(int position);

    void onScrollEnd();
}

/*
 * Declares playback control: start, stop, seek, pause and resume hooks, and release.
 */
package app.gallery.feature.media.contract;

public interface PlaybackControls {

    void release();

    void start();

    void onPause();

    void onResume();

    void seekTo(int position);

    void stop();
}

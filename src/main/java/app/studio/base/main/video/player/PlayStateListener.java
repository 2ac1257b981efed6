package app.studio.base.main.video.player;

/** What the feed's video player reports: loading, playing, paused, progress, completion, errors, release. */
public interface PlayStateListener {
    void onComplete();

    void onPlay();

    void onError(String message);

    void onLoading();

    void onPause();

    void onDetachFromWindow();

    void onProgress(int progress);

    void onRelease();

    void onPlayingChanged(boolean playing);

    void start();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onRelease(PlayStateListener listener) {
        }
    }
}

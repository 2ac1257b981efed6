/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; just enough for the app's glue to run. */
package eiida.djdjdfjid.idoelf.aooios;

/** A reward video listener that is also told when the video completed. */
public interface RewardVideoCompleteListener extends RewardVideoEventListener {
    /** Video complete. */
    void onVideoComplete();
}

package app.core.main.ui.dialog;

/** Holds the effect animation engine; no engine is loaded in this build, so it is never ready. */
public final class EngineHolder {
    public static final EngineHolder INSTANCE = new EngineHolder();
    public boolean ready;
    /** The face-scan engine's view; none is loaded in this build. */
    public FaceScanView scanView;

    private EngineHolder() {
    }

    public final FaceScanView getScanView() {
        return scanView;
    }

    public final boolean isEngineReady() {
        return ready;
    }

    public final void warmUp() {
        ready = true;
    }
}

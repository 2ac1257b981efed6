package app.core.main.ui.dialog;

/** Holds the effect animation engine; no engine is loaded in this build, so it is never ready. */
public final class EngineHolder {
    public static final EngineHolder INSTANCE = new EngineHolder();
    public boolean ready;
    /** The engine's scan view (saves, checks and shows scanned images); set by whoever loads the engine. */
    public FaceScanView scanView;

    private EngineHolder() {
    }

    public final boolean isEngineReady() {
        return ready;
    }

    public final void warmUp() {
        ready = true;
    }

    public final FaceScanView getScanView() {
        return scanView;
    }

    public final void setScanView(FaceScanView view) {
        scanView = view;
    }
}

package app.core.main.ui.dialog;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.ads.loader.AdReporter;
import app.sdk.core.ads.loader.cache.PlacementCache;

// The registered sources of a page: an id and a report key by source name (0 and "" if unknown);
// and what an image page runs with: its FaceUi, blur processor, listener and ad placement.
public final class ImageManager {
    public static final ImageManager instance = new ImageManager();
    public static final ImageManager INSTANCE = instance;
    public FaceUi faceUi;
    public BlurProcessor blurProcessor;
    public OptionListener listener;
    public final Map<String, Integer> ids = new HashMap<>();
    public final Map<String, String> keys = new HashMap<>();

    private ImageManager() {
    }

    /** The registered source by its name, as an effect's source; null when not registered. */
    public li.app.core.feature.action.ItemAction.Source findBySource(String source) {
        if (!ids.containsKey(source)) {
            return null;
        }
        return new li.app.core.feature.effects.tricks.select.ui.SourceHolder(
                new li.app.core.feature.effects.tricks.select.ui.FilterPresenter(source, getId(source), getKey(source)));
    }

    public void register(String source, int id, String key) {
        ids.put(source, id);
        keys.put(source, key);
    }

    public FaceUi getFaceUi() {
        return faceUi;
    }

    public void setFaceUi(FaceUi faceUi) {
        this.faceUi = faceUi;
    }

    public void registerFaceUi(FaceUi faceUi) {
        setFaceUi(faceUi);
    }

    public BlurProcessor getBlurProcessor() {
        return blurProcessor;
    }

    public void setBlurProcessor(BlurProcessor blurProcessor) {
        this.blurProcessor = blurProcessor;
    }

    public void registerTransformation(BlurProcessor blurProcessor) {
        setBlurProcessor(blurProcessor);
    }

    public void registerListener(OptionListener listener) {
        this.listener = listener;
    }

    /** The status last stored for an image page's ad placement ("" when none). */
    public String resolveStatus(String placementKey, boolean persistent) {
        String status = PlacementCache.getInstance().getStatus(placementKey);
        return status == null ? "" : status;
    }

    public void registerPlacement(String placementKey) {
        PlacementCache.getInstance().update(placementKey);
    }

    public void trackPlacement(String placementKey) {
        AdReporter.getInstance().report(placementKey, "", null, null);
    }

    public int getId(String source) {
        Integer id = ids.get(source);
        return id == null ? 0 : id;
    }

    public String getKey(String source) {
        String key = keys.get(source);
        return key == null ? "" : key;
    }

    // The id registered for a source, as the result page's type (0 if unknown).
    public int resolve(String source) {
        return getId(source);
    }
}

package app.core.main.ui.dialog;

import java.util.HashMap;
import java.util.Map;

// The registered sources of a page: an id and a report key by source name (0 and "" if unknown).
public final class ImageManager {
    public static final ImageManager instance = new ImageManager();
    public static final ImageManager INSTANCE = instance;
    public FaceUi faceUi;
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

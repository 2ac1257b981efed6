package app.client.main.common.resource;

import java.util.ArrayList;
import java.util.List;

import app.studio.base.main.video.VideoItem;

/** The home resources' state: whether the resource feature is switched on, the picked history and its selection. */
public final class ResourceViewModel {
    public static final Holder holder = new Holder();
    private boolean featureEnabled;
    private final List<String> history = new ArrayList<>();
    private int selectedIndex = -1;
    private VideoItem currentItem;

    public List<String> getHistory() {
        return history;
    }

    /** Drops the entry; the selection follows the entries after it. */
    public void removeHistory(int index) {
        if (index < 0 || index >= history.size()) {
            return;
        }
        history.remove(index);
        if (selectedIndex == index) {
            selectedIndex = -1;
        } else if (selectedIndex > index) {
            selectedIndex--;
        }
    }

    /** The picked paths (the history) under the name the video feed reads. */
    public List<String> getPaths() {
        return history;
    }

    /** The feed's current video; none until one is set. */
    public VideoItem getCurrentItem() {
        return currentItem;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    public static final class Holder {
        private final ResourceViewModel instance = new ResourceViewModel();

        public ResourceViewModel get() {
            return instance;
        }

        public ResourceViewModel getInstance() {
            return instance;
        }
    }
}

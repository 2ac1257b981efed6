package app.client.main.common.resource;

import java.util.ArrayList;
import java.util.List;

/** The home resources' state: whether the resource feature is switched on, the picked history and its selection. */
public final class ResourceViewModel {
    public static final Holder holder = new Holder();
    private boolean featureEnabled;
    private final List<String> history = new ArrayList<>();
    private int selectedIndex = -1;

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

package lib.ui.kit.feature.rating;

/** How many uses pass before the rating page is offered again; reset starts the count anew. */
public final class FrequencyManager {
    public static final FrequencyManager INSTANCE = new FrequencyManager();

    private int threshold = 5;
    private int count;

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }

    public void reset() {
        count = 0;
    }

    /** Counts one use; true when the threshold is reached. */
    public boolean count() {
        count++;
        return count >= threshold;
    }
}

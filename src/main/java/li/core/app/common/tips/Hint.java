package li.core.app.common.tips;

/** A hint shown over an item. */
public class Hint {
    public String text;
}

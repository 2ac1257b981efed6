package li.core.app.common.tips;

/** A tip shown with an item. */
public class Tip {
    public String text;
}

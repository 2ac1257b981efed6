package app.image.adjust.model;

/** One option of the sticker adjust panel: its name and value. */
public class AdjustOption {
    public String name;
    public int value;
}

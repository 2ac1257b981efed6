package app.editor.core.main.sticker.style;

/** How a sticker is drawn: its colour, opacity and rotation. */
public class StickerStyle {
    public int color;
    public int opacity = 100;
    public int rotation;
}

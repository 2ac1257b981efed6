package lut.core.model.color;

/** A colour look-up table: for each channel, the output value of each input value 0..255. */
public class ColorLut {
    public final int[] red = new int[256];
    public final int[] green = new int[256];
    public final int[] blue = new int[256];

    public ColorLut() {
        for (int i = 0; i < 256; i++) {
            red[i] = i;
            green[i] = i;
            blue[i] = i;
        }
    }
}

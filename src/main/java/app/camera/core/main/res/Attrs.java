/*
 * Holds five int constants; cut_filter_array, set in the static initializer, is not a compile-time
 * constant, so callers read it at runtime.
 */
package app.camera.core.main.res;

public final class Attrs {
  public static final int cut_filter_array;
  public static final int exo_playback_speeds = 0x7f030002;
  public static final int exo_speed_multiplied_by_100 = 0x7f030003;
  public static final int fontName = 0x7f030004;
  public static final int font_txt_color = 0x7f030005;

  static {
    cut_filter_array = 0x7f030001;
  }
}

// Stand-in: the crop library's R.id under a renamed package (outside code); its ids are the app's own.
package li.li.idjiwls;

public final class efooe {
    public static final int image_view_crop = cn.fenvolor.R.id.image_view_crop;
    public static final int view_overlay = cn.fenvolor.R.id.view_overlay;

    private efooe() {
    }
}

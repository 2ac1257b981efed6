// Stand-in: the crop library's R.layout under a renamed package (outside code); its layout is the app's own.
package li.li.idjiwls;

public final class ief_2 {
    public static final int ucrop_view = cn.fenvolor.R.layout.ucrop_view;

    private ief_2() {
    }
}

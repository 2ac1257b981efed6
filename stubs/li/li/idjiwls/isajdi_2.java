// Stand-in: the crop library's R.styleable under a renamed package (outside code); its attributes are the app's own.
package li.li.idjiwls;

public final class isajdi_2 {
    public static final int[] ucrop_UCropView = cn.fenvolor.R.styleable.ucrop_UCropView;

    private isajdi_2() {
    }
}

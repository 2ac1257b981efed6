// Stand-in for the account SDK's drawable resources (outside code): each points at the app's own.
package lib.account.sdk.core;

public final class RDrawable {
    public static final int get_code_press = cn.fenvolor.R.drawable.login_get_code_press;
    public static final int get_code_normal = cn.fenvolor.R.drawable.login_get_code_normal;
    public static final int agree_select = cn.fenvolor.R.drawable.login_agree_select;
    public static final int agree_default = cn.fenvolor.R.drawable.login_agree_default;

    private RDrawable() {
    }
}

// Stand-in for the account SDK's id resources (outside code): each points at the app's own.
package lib.account.sdk.core;

public final class RId {
    public static final int back_iv = cn.fenvolor.R.id.back_iv;
    public static final int cancel_phone = cn.fenvolor.R.id.cancel_phone;
    public static final int input_phone = cn.fenvolor.R.id.input_phone;
    public static final int get_code = cn.fenvolor.R.id.get_code;
    public static final int title_tv = cn.fenvolor.R.id.title_tv;
    public static final int login_tip_tv = cn.fenvolor.R.id.login_tip_tv;
    public static final int llPhone = cn.fenvolor.R.id.llPhone;
    public static final int editCode = cn.fenvolor.R.id.editCode;
    public static final int tvEditor = cn.fenvolor.R.id.tvEditor;
    public static final int agree_tip_2 = cn.fenvolor.R.id.agree_tip_2;
    public static final int agree_tv = cn.fenvolor.R.id.agree_tv;
    public static final int agree_tip_ll = cn.fenvolor.R.id.agree_tip_ll;

    private RId() {
    }
}

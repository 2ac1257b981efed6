// Stand-in for the account SDK's string resources (outside code): each points at the app's own.
package lib.account.sdk.core;

public final class RString {
    public static final int login_phone_title = cn.fenvolor.R.string.login_phone_title;
    public static final int phone_login_tip = cn.fenvolor.R.string.login_phone_tip;
    public static final int get_code = cn.fenvolor.R.string.login_get_code;
    public static final int send_code_to = cn.fenvolor.R.string.login_send_code_to;
    public static final int get_again = cn.fenvolor.R.string.login_get_again;
    public static final int please_agree_tip = cn.fenvolor.R.string.login_please_agree;
    public static final int num_error = cn.fenvolor.R.string.login_num_error;
    public static final int code_frequently = cn.fenvolor.R.string.login_code_frequently;
    public static final int phone_illegal = cn.fenvolor.R.string.login_phone_illegal;
    public static final int intenet_error = cn.fenvolor.R.string.login_net_error;
    public static final int error_code = cn.fenvolor.R.string.login_error_code;
    public static final int verify_success = cn.fenvolor.R.string.login_verify_success;
    public static final int code_error = cn.fenvolor.R.string.login_code_error;
    public static final int agreement = cn.fenvolor.R.string.login_agreement;

    private RString() {
    }
}

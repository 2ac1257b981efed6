// Stand-in for the account SDK's layout resources (outside code): each points at the app's own.
package lib.account.sdk.core;

public final class RLayout {
    public static final int activity_phone_login = cn.fenvolor.R.layout.activity_phone_login;

    private RLayout() {
    }
}

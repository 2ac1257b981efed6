// Stand-in for the account SDK's color resources (outside code): each points at the app's own.
package lib.account.sdk.core;

public final class RColor {
    public static final int transparent = cn.fenvolor.R.color.login_transparent;
    public static final int white = cn.fenvolor.R.color.login_white;

    private RColor() {
    }
}

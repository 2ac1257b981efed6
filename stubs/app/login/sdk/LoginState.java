// Stand-in for the sign-in SDK's login state (outside service).
package app.login.sdk;

public final class LoginState {
    private final boolean loggedIn;
    private final String account;

    public LoginState(boolean loggedIn, String account) {
        this.loggedIn = loggedIn;
        this.account = account;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getAccount() {
        return account;
    }
}

// Stand-in for the sign-in SDK's entry point (outside service, not rebuilt).
package app.login.sdk;

public final class LoginSdk {
    public static final Holder Companion = new Holder();
    private static final LoginSdk INSTANCE = new LoginSdk();

    private final AccountService accountService = new AccountService();
    private final LoginUiService uiService = new LoginUiService(accountService);

    public AccountService getAccountService() {
        return accountService;
    }

    public LoginUiService getUiService() {
        return uiService;
    }

    public static final class Holder {
        private LoginSdkConfig config;

        public LoginSdk getInstance() {
            return INSTANCE;
        }

        /** Set up at the app's start: the app's settings and its own login screen. */
        public void init(LoginSdkConfig config) {
            this.config = config;
        }

        public LoginSdkConfig getConfig() {
            return config;
        }
    }
}

// Stand-in for the login SDK's error when a login way can't be had (outside service).
package passport.client.sdk.core.exception;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}

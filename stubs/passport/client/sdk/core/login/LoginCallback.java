// Stand-in for the login SDK's callback (outside service): a code request (prepare) and a sign-in
// each report through it.
package passport.client.sdk.core.login;

import passport.client.sdk.core.model.AccountInfo;

public interface LoginCallback {
    void onPrePrepare(int loginType);

    void onPrepareFinish();

    void onPreLogin(int loginType);

    void onLoginSuccess(AccountInfo data);

    void onLoginFailed(int errorCode, String errorMsg);
}

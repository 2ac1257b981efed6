// Stand-in for the account SDK's one-key (carrier) login callback (outside service).
package lib.account.sdk.core;

import passport.client.sdk.core.model.AccountInfo;

public interface OneKeyLoginCallback {
    void onStart();

    void onSuccess(AccountInfo accountInfo);

    void onFailure(Integer code, String message);
}

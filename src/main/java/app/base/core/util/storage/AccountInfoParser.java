/*
 * Turns a raw server response into an AccountInfo by handing it to the shared VipRepository
 * instance; fetchDeviceAccount passes this singleton to ApiClient.request as its parser.
 */
package app.base.core.util.storage;

import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

public final class AccountInfoParser extends LambdaBase<AccountInfo> implements Callback2<Object, AccountInfo> {
    public static final AccountInfoParser INSTANCE = new AccountInfoParser();

    public AccountInfoParser() {
        super(1);
    }

    @Override
    public final AccountInfo invoke(Object params) {
        return VipRepository.parseAccountInfoStatic(VipRepository.INSTANCE, params);
    }
}

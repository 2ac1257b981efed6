/*
 * Singleton parser that turns a raw reward response into a RewardStatus through
 * VipRepository.parseRewardStatus, which yields null when the signature check fails.
 */
package app.base.core.util.storage;

import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

public final class RewardParser extends LambdaBase<RewardStatus> implements Callback2<Object, RewardStatus> {
    public static final RewardParser INSTANCE = new RewardParser();

    public RewardParser() {
        super(1);
    }

    @Override
    public final RewardStatus invoke(Object params) {
        return VipRepository.parseRewardStatic(VipRepository.INSTANCE, params);
    }
}

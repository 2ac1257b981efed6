/*
 * Singleton parser that maps a submit-order response to a SubscriptionInfo via
 * VipRepository.parseSubscription; unlike the reward and order parsers, that path runs no
 * signature check.
 */
package app.base.core.util.storage;

import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

public final class SubscriptionInfoParser extends LambdaBase<SubscriptionInfo>
        implements Callback2<Object, SubscriptionInfo> {
    public static final SubscriptionInfoParser INSTANCE = new SubscriptionInfoParser();

    public SubscriptionInfoParser() {
        super(1);
    }

    @Override
    public final SubscriptionInfo invoke(Object params) {
        return VipRepository.parseSubscriptionStatic(VipRepository.INSTANCE, params);
    }
}

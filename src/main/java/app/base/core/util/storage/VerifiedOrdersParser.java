/*
 * Singleton parser for the paged order query. It hands the response to
 * VipRepository.parseVerifiedOrders, which returns a ListResult only when the response's signature
 * over its timestamp and state verifies, and null otherwise.
 */
package app.base.core.util.storage;

import com.filter.camera.lite.utils.VipOrder;

import app.billing.core.vip.network.ListResult;

import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

public final class VerifiedOrdersParser extends LambdaBase<ListResult<VipOrder>>
        implements Callback2<Object, ListResult<VipOrder>> {
    public static final VerifiedOrdersParser INSTANCE = new VerifiedOrdersParser();

    public VerifiedOrdersParser() {
        super(1);
    }

    @Override
    public final ListResult<VipOrder> invoke(Object params) {
        return VipRepository.parseVerifiedOrdersStatic(VipRepository.INSTANCE, params);
    }
}

/*
 * Captures what submitOrder needs for one order submission and writes it as eleven entries into
 * the body JSONObject given to invoke. The order's channel id and order id are read only when the
 * body is filled, so the VipOrder must be non-null by then. Any exception raised there, including
 * a NullPointerException, is rethrown unchanged by sneakyThrow.
 */
package app.base.core.util.storage;

import com.filter.camera.lite.utils.VipOrder;

import li.protect.strings.runtime.StringDecoder;

import shared.NoResult;
import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import org.json.JSONObject;

public final class SubmitOrderRequest extends LambdaBase implements Callback2 {
    public final long timestamp;
    public final String sign;
    public final String userId;
    public final VipOrder order;
    public final String payType;
    public final String payChannel;
    public final String payExtra;
    public final int count;
    public final String remark;

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return NoResult.INSTANCE;
    }

    /**
     * submitOrder maps its arguments by position: userId receives the uniqueId it signed, payType
     * the orderNo, payChannel the payChannelId, payExtra the payChannelSign, count the goodsCount
     * and remark the goodsName.
     */
    public SubmitOrderRequest(long j, String str, String str2, VipOrder vipOrder, String str3, String str4, String str5, int i, String str6) {
        super(1);
        this.timestamp = j;
        this.sign = str;
        this.userId = str2;
        this.order = vipOrder;
        this.payType = str3;
        this.payChannel = str4;
        this.payExtra = str5;
        this.count = i;
        this.remark = str6;
    }

    public final void fillParams(JSONObject obj) {
        try {
            obj.put(StringDecoder.decode(""), this.timestamp);
            obj.put(StringDecoder.decode(""), this.sign);
            obj.put(StringDecoder.decode(""), this.userId);
            obj.put(StringDecoder.decode(""), this.order.getChannelId());
            obj.put(StringDecoder.decode(""), this.order.getOrderId());
            obj.put(StringDecoder.decode(""), this.payType);
            obj.put(StringDecoder.decode(""), this.payChannel);
            obj.put(StringDecoder.decode(""), this.payExtra);
            obj.put(StringDecoder.decode(""), this.count);
            // A fixed integer is sent here for every order, whatever the constructor received.
            obj.put(StringDecoder.decode(""), 6);
            obj.put(StringDecoder.decode(""), this.remark);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

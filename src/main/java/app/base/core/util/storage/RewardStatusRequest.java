/*
 * Writes the timestamp, signature and id captured by fetchRewardStatus into the request body, then
 * adds the stored app key, read from VipRepository at fill time. invoke only changes the passed
 * JSONObject and returns NoResult.
 */
package app.base.core.util.storage;

import li.protect.strings.runtime.StringDecoder;

import shared.NoResult;
import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import org.json.JSONObject;

public final class RewardStatusRequest extends LambdaBase implements Callback2 {
    public final long timestamp;
    public final String sign;
    public final String userId;

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return NoResult.INSTANCE;
    }

    /**
     * fetchRewardStatus passes its token as the third argument, so the field named userId holds
     * that token, the same value it signed.
     */
    public RewardStatusRequest(long j, String str, String str2) {
        super(1);
        this.timestamp = j;
        this.sign = str;
        this.userId = str2;
    }

    public final void fillParams(JSONObject obj) {
        try {
            obj.put(StringDecoder.decode(""), this.timestamp);
            obj.put(StringDecoder.decode(""), this.sign);
            obj.put(StringDecoder.decode(""), this.userId);
            // A checked JSONException from put is rethrown unchanged via sneakyThrow.
            obj.put(StringDecoder.decode(""), VipRepository.readAppKey(VipRepository.INSTANCE));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

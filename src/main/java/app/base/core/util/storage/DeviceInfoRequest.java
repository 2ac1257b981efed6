/*
 * Holds the values for one paged order query and writes them into the JSONObject handed to invoke,
 * which returns NoResult instead of a value. getVipOrderPage builds a new one for each call, so
 * every field is fixed at construction, while the stored app key is read from VipRepository each
 * time the body is filled.
 */
package app.base.core.util.storage;

import li.protect.strings.runtime.StringDecoder;

import shared.NoResult;
import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import org.json.JSONObject;

public final class DeviceInfoRequest extends LambdaBase implements Callback2 {
    public final String channel;
    public final long timestamp;
    public final String sign;
    public final String userId;
    public final String appKey;
    public final int page;
    public final int pageSize;

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return NoResult.INSTANCE;
    }

    /**
     * Arguments are stored in order; getVipOrderPage passes uniqueId, timestamp, sign, token,
     * userId, page and size, so userId here receives the token and appKey receives the user id.
     */
    public DeviceInfoRequest(String str, long j, String str2, String str3, String str4, int i, int i2) {
        super(1);
        this.channel = str;
        this.timestamp = j;
        this.sign = str2;
        this.userId = str3;
        this.appKey = str4;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * JSONObject.put declares a checked JSONException; the catch rethrows it unchanged through
     * sneakyThrow, so invoke needs no throws clause.
     */
    public final void fillParams(JSONObject obj) {
        try {
            obj.put(StringDecoder.decode(""), this.channel);
            obj.put(StringDecoder.decode(""), this.timestamp);
            obj.put(StringDecoder.decode(""), this.sign);
            obj.put(StringDecoder.decode(""), this.userId);
            obj.put(StringDecoder.decode(""), this.appKey);
            obj.put(StringDecoder.decode(""), this.page);
            obj.put(StringDecoder.decode(""), this.pageSize);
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

/*
 * Carries a signature, channel, key and nested parameter object for the device-account request and
 * writes them into the body JSONObject passed to invoke. fetchDeviceAccount builds it with its
 * signed parameters already copied into a JSONObject, which is stored as one nested value.
 */
package app.base.core.util.storage;

import li.protect.strings.runtime.StringDecoder;

import shared.NoResult;
import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import org.json.JSONObject;

public final class PayRequest extends LambdaBase implements Callback2 {
    public final String sign;
    public final String channel;
    public final String appKey;
    public final JSONObject params;

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return NoResult.INSTANCE;
    }

    /**
     * In fetchDeviceAccount the appKey argument is the session user id, or an empty string when
     * none is set.
     */
    public PayRequest(String str, String str2, String str3, JSONObject jSONObject) {
        super(1);
        this.sign = str;
        this.channel = str2;
        this.appKey = str3;
        this.params = jSONObject;
    }

    public final void fillParams(JSONObject obj) {
        try {
            obj.put(StringDecoder.decode(""), this.sign);
            // The timestamp is taken when the body is filled, not when the object is built, and it
            // is not part of the map that fetchDeviceAccount signed.
            obj.put(StringDecoder.decode(""), System.currentTimeMillis());
            obj.put(StringDecoder.decode(""), this.channel);
            obj.put(StringDecoder.decode(""), this.appKey);
            obj.put(StringDecoder.decode(""), this.params);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Stateless singleton that fills the goods-group request body with one fixed pair and the current
 * user id. The user id is read when the body is filled, not at construction. getVipGroups passes
 * it to ApiClient.request together with GoodsGroupsLoader.
 */
package app.base.core.util.storage;

import app.billing.core.session.UserSession;
import li.protect.strings.runtime.StringDecoder;

import shared.NoResult;
import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import org.json.JSONObject;

public final class GoodsGroupsRequest extends LambdaBase implements Callback2 {
    public static final GoodsGroupsRequest INSTANCE = new GoodsGroupsRequest();

    public GoodsGroupsRequest() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        fillParams((JSONObject) obj);
        return NoResult.INSTANCE;
    }

    public final void fillParams(JSONObject obj) {
        try {
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // With org.json, putting a null value removes the key, so when getUserId returns null
            // the field is left out of the body.
            obj.put(StringDecoder.decode(""), UserSession.INSTANCE.getUserId());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Client for the VIP store. Most fetch methods build a parameter map, sign it with Signer, and
 * call ApiClient.request with the base URL plus a path, a request object that fills the JSON body,
 * and a parser singleton that calls back into the parse methods here. The order and reward parsers
 * recheck a server signature and return null when it fails; the account and subscription parsers
 * do not. Goods groups are cached in a static list that GoodsGroupsLoader fills and getVipGroups
 * reads. Verified reward counts are also written to shared preferences.
 */
package app.base.core.util.storage;

import android.content.Context;
import android.os.Build;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.filter.camera.lite.utils.VipOrder;
import com.bramerel.edit.free.CameraApp;

import app.billing.core.session.UserSession;
import li.protect.strings.runtime.StringDecoder;
import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.billing.core.vip.network.ApiResponse;
import app.billing.core.vip.network.ListResult;
import fenvolor.MainActivity;
import org.base.AppContextHolder.AppHolder;
import pendingText.core.util.network.NetworkUtils;
import pendingText.core.util.packageinfo.PackageUtils;
import pendingText.device.info.DeviceInfo;
import pendingText.storage.prefs.PreferenceStore;
import shared.KeyValue;
import shared.KeyValues;
import shared.collections.ListUtils;
import shared.collections.MapBuilder;
import shared.collections.SortedMaps;
import shared.text.StringSearch;
import splash.loader.EventHub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VipRepository {
    public static final VipRepository INSTANCE;

    /**
     * Default that decryptAppKey returns when the preference holds no stored key.
     */
    public static final String APP_KEY;

    /**
     * Static, so the cache is shared by every instance and lasts for the process; it starts as an
     * empty ArrayList, which getVipGroups treats as not yet loaded.
     */
    public static List<VipGoodsGroup> goodsGroups;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        APP_KEY = StringDecoder.decode("");
        INSTANCE = new VipRepository();
        goodsGroups = new ArrayList<>();
    }

    /**
     * These static bridges let the request and parser singletons reach instance methods through
     * INSTANCE without holding a reference of their own.
     */
    public static final List parseGroupsStatic(VipRepository repository, Object response) {
        return repository.parseGroupsResponse(response);
    }

    public static final AccountInfo parseAccountInfoStatic(VipRepository repository, Object response) {
        return repository.parseAccountInfo(response);
    }

    public static final String readAppKey(VipRepository repository) {
        return repository.decryptAppKey();
    }

    public static final ListResult parseVerifiedOrdersStatic(VipRepository repository, Object response) {
        return repository.parseVerifiedOrders(response);
    }

    public static final SubscriptionInfo parseSubscriptionStatic(VipRepository repository, Object response) {
        return repository.parseSubscription(response);
    }

    public static final RewardStatus parseRewardStatic(VipRepository repository, Object response) {
        return repository.parseRewardStatus(response);
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public final List<VipGoodsGroup> getGoodsGroups() {
        return goodsGroups;
    }

    /**
     * Replaces the shared cache outright; setting an empty list makes the next getVipGroups call
     * request again.
     */
    public final void setGoodsGroups(List<VipGoodsGroup> list) {
        goodsGroups = list;
    }

    /**
     * 从服务器获取VIP商品套餐列表。
     * 优先使用本地缓存（内存中的商品组），仅在缓存为空时才发起网络请求。
     */
    public final List<VipGoodsGroup> getVipGroups() throws ApiResponse {
        // Any non-empty cache skips the network call. Nothing here expires it, so groups stay
        // until setGoodsGroups replaces them.
        if (!goodsGroups.isEmpty()) {
            return goodsGroups;
        }
        String endpoint = ServerConfig.getBaseUrl() +
                StringDecoder.decode("");
        // GoodsGroupsLoader stores the parsed groups in the cache before returning them, so this
        // path also fills goodsGroups.
        List<VipGoodsGroup> result = ApiClient.request(endpoint, GoodsGroupsRequest.INSTANCE, GoodsGroupsLoader.INSTANCE);
        return result;
    }

    /**
     * 查询VIP购买订单。
     */
    public final ListResult<VipOrder> getVipOrderPage(int page, int size) {
        try {
            // One timestamp value is both signed and sent in the body, so it must not be read
            // twice.
            long timestamp = System.currentTimeMillis();
            String uniqueId = StringDecoder.decode("");
            String token = StringDecoder.decode("");
            String userId = UserSession.INSTANCE.getUserId();
            // A missing session id becomes an empty string, so the signed map and the body hold
            // the same non-null value.
            if (userId == null) {
                userId = "";
            }
            Map<String, String> params = SortedMaps.sorted(MapBuilder.of(
                    KeyValues.of(StringDecoder.decode(""), uniqueId),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(timestamp)),
                    KeyValues.of(StringDecoder.decode(""), token),
                    KeyValues.of(StringDecoder.decode(""), userId),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(page)),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(size))
            ));
            String sign = signParams(params);
            String endpoint = ServerConfig.getBaseUrl() +
                    StringDecoder.decode("");
            // DeviceInfoRequest takes its arguments by position, so token lands in its userId
            // field and userId in its appKey field. VerifiedOrdersParser returns null when the
            // response signature fails.
            return ApiClient.request(endpoint, new DeviceInfoRequest(uniqueId, timestamp, sign, token, userId, page, size), VerifiedOrdersParser.INSTANCE);
        } catch (Throwable t) {
            // Catching Throwable lets checked exceptions from the request leave without a throws
            // clause; sneakyThrow rethrows the original object unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Any Exception from Signer.sign yields null. Callers pass the result straight into their
     * request objects, where org.json's put with a null value drops that key.
     */
    public final String signParams(Map<String, String> params) {
        try {
            return Signer.sign(params, StringDecoder.decode(""));
        } catch (Exception e) {
            // 签名失败时返回 null
            return null;
        }
    }

    /**
     * Reads the stored app key from PreferenceStore and falls back to APP_KEY when none is saved.
     * Request bodies and parseGroupsResponse call it on every use, so a changed preference takes
     * effect at once.
     */
    public final String decryptAppKey() {
        return PreferenceStore.INSTANCE.getString(StringDecoder.decode(""), APP_KEY);
    }

    /**
     * A null array yields an empty mutable list. Each element goes through optString, so
     * non-string entries arrive in string form.
     */
    public final List<String> parseStringList(JSONArray arr) {
        List<String> list = new ArrayList<>();
        if (arr != null) {
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                String str = arr.optString(i);
                if (str != null) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    /**
     * optString gives an empty string for missing keys, and two fields take explicit defaults
     * instead. The constructor order differs from the read order: param9 is passed fifth, ahead of
     * param6 to param8.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject obj) {
        String param22 = obj.optString(StringDecoder.decode(""));
        String param3 = obj.optString(StringDecoder.decode(""));
        String param4 = obj.optString(StringDecoder.decode(""));
        String param5 = obj.optString(StringDecoder.decode(""));
        String param6 = obj.optString(StringDecoder.decode(""));
        String param7 = obj.optString(StringDecoder.decode(""));
        String param8 = obj.optString(StringDecoder.decode(""));
        String param9 = obj.optString(StringDecoder.decode(""));
        String param10 = obj.optString(StringDecoder.decode(""));
        String param11 = obj.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        String param12 = obj.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        String param13 = obj.optString(StringDecoder.decode(""));
        String param14 = obj.optString(StringDecoder.decode(""));
        return new GoodsExtra(param22, param3, param4, param5, param9, param6, param7, param8, param10, param11, param12, param13, param14);
    }

    /**
     * Both channel lists are empty when their arrays are absent, and optInt yields 0 for a missing
     * or non-numeric value.
     */
    public final VipGoods parseGoods(JSONObject obj) {
        List<String> imei2CheckChannels = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
        List<String> androidSelectedChannels = parseStringList(obj.optJSONArray(StringDecoder.decode("")));
        GoodsExtra extra = parseGoodsExtra(obj.optJSONObject(StringDecoder.decode("")));
        return new VipGoods(obj.optString(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                obj.optInt(StringDecoder.decode("")),
                obj.optString(StringDecoder.decode("")),
                imei2CheckChannels,
                androidSelectedChannels,
                extra);
    }

    /**
     * Elements that are not JSON objects are skipped, so the result can be shorter than the array:
     * three entries with one plain string among them give two goods.
     */
    public final List<VipGoods> parseGoodsList(JSONArray arr) {
        if (arr == null) {
            return ListUtils.emptyList();
        }
        List result = new ArrayList();
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = arr.optJSONObject(i);
            if (optJSONObject != null) {
                result.add(parseGoods(optJSONObject));
            }
        }
        return result;
    }

    /**
     * The second field read is passed first to the VipGoodsGroup constructor; defaultIndex is 0
     * when missing.
     */
    public final VipGoodsGroup parseGoodsGroup(JSONObject obj) {
        String param3 = obj.optString(StringDecoder.decode(""));
        String param2 = obj.optString(StringDecoder.decode(""));
        List<VipGoods> goodsList = parseGoodsList(obj.optJSONArray(StringDecoder.decode("")));
        int defaultIndex = obj.optInt(StringDecoder.decode(""));
        return new VipGoodsGroup(param3, param2, goodsList, defaultIndex);
    }

    /**
     * A response that is not a JSONArray yields an empty list, not null, which GoodsGroupsLoader
     * then stores as the cache.
     */
    public final List<VipGoodsGroup> parseGroupsResponse(Object response) {
        List<VipGoodsGroup> result = new ArrayList<>();
        // The key is read once per response and applied to every group in it.
        String key = decryptAppKey();
        if (response instanceof JSONArray) {
            JSONArray goodsArray = (JSONArray) response;
            int length = goodsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject goodsObj = goodsArray.optJSONObject(i);
                // A group is kept only when StringSearch.contains returns true for the app key
                // against one string field of the group. Entries that are not objects, or that
                // fail this test, are dropped without error.
                if (goodsObj != null && StringSearch.contains(key, goodsArray.optJSONObject(i).optString(StringDecoder.decode("")), false, 2, null)) {
                    VipGoodsGroup group = parseGoodsGroup(goodsObj);
                    result.add(group);
                }
            }
        }
        return result;
    }

    /**
     * Every field falls back to the org.json default when missing: empty strings, 0 for status and
     * 0L for the long values.
     */
    public final VipOrder parseOrder(JSONObject obj) {
        String orderNo = obj.optString(StringDecoder.decode(""));
        String transTime = obj.optString(StringDecoder.decode(""));
        int status = obj.optInt(StringDecoder.decode(""));
        long expireTime = obj.optLong(StringDecoder.decode(""));
        long payAmount = obj.optLong(StringDecoder.decode(""));
        long goodsCount = obj.optLong(StringDecoder.decode(""));
        String channelOrderNo = obj.optString(StringDecoder.decode(""));
        String goodsName = obj.optString(StringDecoder.decode(""));
        String refundInfo = obj.optString(StringDecoder.decode(""));
        return new VipOrder(orderNo, transTime, status, expireTime, payAmount, goodsCount, channelOrderNo, goodsName, refundInfo);
    }

    public final List<VipOrder> parseOrderList(JSONArray arr) {
        if (arr == null) {
            return ListUtils.emptyList();
        }
        List<VipOrder> result = new ArrayList<>();
        int length = arr.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = arr.optJSONObject(i);
            if (optJSONObject != null) {
                result.add(parseOrder(optJSONObject));
            }
        }
        return result;
    }

    /**
     * Recomputes a signature over the response's timestamp and state and builds a ListResult only
     * if it matches the response's own sign field. A non-object response or a failed check returns
     * null.
     */
    public final ListResult<VipOrder> parseVerifiedOrders(Object response) {
        ListResult<VipOrder> result = null;
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            long timestamp = obj.optLong(StringDecoder.decode(""));
            boolean state = obj.optBoolean(StringDecoder.decode(""));
            String sign = obj.optString(StringDecoder.decode(""));
            Map<String, String> params = SortedMaps.sorted(MapBuilder.of(
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(timestamp)),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(state))
            ));
            if (Signer.verify(params, StringDecoder.decode(""), sign)) {
                result = new ListResult<>();
                result.setState(state);
                // The order array is not covered by the checked signature; a missing array gives
                // an empty list.
                result.setData(INSTANCE.parseOrderList(obj.optJSONArray(StringDecoder.decode(""))));
            }
        }
        return result;
    }

    /**
     * Builds a SubscriptionInfo from four fields without any signature check; a non-object
     * response gives null.
     */
    public final SubscriptionInfo parseSubscription(Object response) {
        SubscriptionInfo result = null;
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            String orderNo = obj.optString(StringDecoder.decode(""));
            boolean success = obj.optBoolean(StringDecoder.decode(""));
            long expireTime = obj.optLong(StringDecoder.decode(""));
            String cardNo = obj.optString(StringDecoder.decode(""));
            result = new SubscriptionInfo(orderNo, success, expireTime, cardNo);
        }
        return result;
    }

    /**
     * Returns null without a request when the device is offline. Otherwise it collects ten device
     * and app values, signs them, and posts them wrapped in a PayRequest, with AccountInfoParser
     * reading the reply.
     */
    public final AccountInfo fetchDeviceAccount() {
        try {
            if (!NetworkUtils.isConnected(AppHolder.getContext())) {
                return null;
            }
            // The flag is set before the request is made, so it stays set even if the request then
            // fails.
            MainActivity.Companion.setFlag(true);
            Context context = CameraApp.Companion.getAppContext();
            String packageName = context.getPackageName();
            KeyValue[] pairs = new KeyValue[10];
            String identifierKey = StringDecoder.decode("");
            String identifier = DeviceInfo.getIdentifier(context);
            String fallback = "";
            // Null identifiers become empty strings, so every map value is non-null for signing
            // and JSON copying; getIdentifier is called a second time when the first call is
            // non-null.
            pairs[0] = KeyValues.of(identifierKey, identifier != null ? DeviceInfo.getIdentifier(context) : "");
            pairs[1] = KeyValues.of(StringDecoder.decode(""), StringDecoder.decode(""));
            pairs[2] = KeyValues.of(StringDecoder.decode(""),
                    DeviceInfo.getSecondaryIdentifier(context) != null ? DeviceInfo.getSecondaryIdentifier(context) : "");
            pairs[3] = KeyValues.of(StringDecoder.decode(""),
                    String.valueOf(PackageUtils.getVersionCode(context, packageName)));
            pairs[4] = KeyValues.of(StringDecoder.decode(""), StringDecoder.decode(""));
            pairs[5] = KeyValues.of(StringDecoder.decode(""), Build.MODEL);
            pairs[6] = KeyValues.of(StringDecoder.decode(""),
                    ChannelProvider.getChannel() != null ? ChannelProvider.getChannel() : "");
            pairs[7] = KeyValues.of(StringDecoder.decode(""), packageName);
            // TimeZone.getRawOffset is in milliseconds and ignores daylight saving, so a UTC+8
            // device sends 28800000 and a UTC-5 device sends -18000000.
            pairs[8] = KeyValues.of(StringDecoder.decode(""), String.valueOf(TimeZone.getDefault().getRawOffset()));
            pairs[9] = KeyValues.of(StringDecoder.decode(""), "");
            Map<String, String> params = MapBuilder.fromArray(pairs);
            SortedMaps.sorted(params);
            String sign = signParams(params);
            JSONObject paramsJson = new JSONObject();
            // The nested JSON is a copy of exactly the map that was signed, in that map's
            // iteration order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsJson.put(entry.getKey(), entry.getValue());
            }
            String path = StringDecoder.decode("");
            String goodsChannel = StringDecoder.decode("");
            String userId = UserSession.INSTANCE.getUserId();
            // This user id, or an empty string, goes into the PayRequest field named appKey.
            String appKey = userId != null ? userId : fallback;
            PayRequest payRequest = new PayRequest(sign, goodsChannel, appKey, paramsJson);
            return ApiClient.request(ServerConfig.getBaseUrl() + path, payRequest, AccountInfoParser.INSTANCE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Maps six response fields, with org.json defaults of 0 or an empty string for missing keys;
     * anything other than a JSONObject gives null. No signature check runs here.
     */
    public final AccountInfo parseAccountInfo(Object response) {
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            long initEvent = obj.optLong(StringDecoder.decode(""));
            long timestamp = obj.optLong(StringDecoder.decode(""));
            long expireTime = obj.optLong(StringDecoder.decode(""));
            int getRestMemberPayGoodsCount = obj.optInt(StringDecoder.decode(""));
            long countDown = obj.optLong(StringDecoder.decode(""));
            String message = obj.optString(StringDecoder.decode(""));
            return new AccountInfo(initEvent, timestamp, expireTime, getRestMemberPayGoodsCount, countDown, message);
        }
        return null;
    }

    /**
     * Signs timestamp, uniqueId and user id, appends the user id to the endpoint path, and posts a
     * SubmitOrderRequest whose reply SubscriptionInfoParser reads.
     */
    public final SubscriptionInfo submitOrder(VipOrder goods, String orderNo, String payChannelId, String payChannelSign, int goodsCount, String goodsName) {
        try {
            long timestamp = System.currentTimeMillis();
            String uniqueId = StringDecoder.decode("");
            String userId = UserSession.INSTANCE.getUserId();
            if (userId == null) {
                userId = "";
            }
            Map<String, String> params = SortedMaps.sorted(MapBuilder.of(
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(timestamp)),
                    KeyValues.of(StringDecoder.decode(""), uniqueId),
                    KeyValues.of(StringDecoder.decode(""), userId)
            ));
            String sign = signParams(params);
            // With no session the URL ends at the bare path, because userId was replaced by an
            // empty string.
            String endpoint = ServerConfig.getBaseUrl() +
                    StringDecoder.decode("") +
                    userId;
            return ApiClient.request(endpoint, new SubmitOrderRequest(timestamp, sign, uniqueId, goods, orderNo, payChannelId, payChannelSign, goodsCount, goodsName), SubscriptionInfoParser.INSTANCE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 查询VIP奖励领取状态。
     */
    public final RewardStatus fetchRewardStatus() throws ApiResponse {
        // Returns null before any request when there is no logged-in session or EventHub is not
        // ready for the app context.
        if (!UserSession.INSTANCE.isLoggedIn()) {
            return null;
        }
        if (!EventHub.INSTANCE.isReady(AppHolder.getContext())) {
            return null;
        }
        String token = StringDecoder.decode("");
        long timestamp = System.currentTimeMillis();
        String userId = UserSession.INSTANCE.getUserId();
        if (userId == null) {
            userId = "";
        }
        // Only the token and timestamp are signed; the user id travels in the URL, outside the
        // signature.
        Map<String, String> params = SortedMaps.sorted(MapBuilder.of(
                KeyValues.of(StringDecoder.decode(""), token),
                KeyValues.of(StringDecoder.decode(""), String.valueOf(timestamp))
        ));
        String sign = signParams(params);
        String endpoint = ServerConfig.getBaseUrl() +
                StringDecoder.decode("") +
                userId;
        // Unlike the other fetch methods this one has no catch, so ApiResponse propagates as the
        // declared checked exception.
        return ApiClient.request(endpoint, new RewardStatusRequest(timestamp, sign, token), RewardParser.INSTANCE);
    }

    /**
     * Checks the response's sign over three numeric fields. Only on a match are the counts written
     * to shared preferences and returned, so this method stores nothing from an unverified
     * response.
     */
    public final RewardStatus parseRewardStatus(Object response) {
        RewardStatus result = null;
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            long initEvent = obj.optLong(StringDecoder.decode(""));
            String sign = obj.optString(StringDecoder.decode(""));
            int getNum = obj.optInt(StringDecoder.decode(""));
            long restNum = obj.optLong(StringDecoder.decode(""));
            Map<String, String> params = SortedMaps.sorted(MapBuilder.of(
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(initEvent)),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(getNum)),
                    KeyValues.of(StringDecoder.decode(""), String.valueOf(restNum))
            ));
            if (Signer.verify(params, StringDecoder.decode(""), sign)) {
                CommonSharedPrefs.putInt(StringDecoder.decode(""), AppHolder.getContext(), StringDecoder.decode(""), getNum);
                CommonSharedPrefs.putLong(StringDecoder.decode(""), AppHolder.getContext(), StringDecoder.decode(""), restNum);
                result = new RewardStatus(getNum, restNum);
            }
        }
        return result;
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // as is; callers write throw sneakyThrow(t) only so the compiler sees that branch end.
        throw (T) thrown;
    }
}

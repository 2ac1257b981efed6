package app.server;

import app.billing.pay.PaymentStandIn;

import org.json.JSONArray;
import org.json.JSONObject;

// Stand-in for the VIP part of the app's server (see StandInServer): the goods groups it
// holds, orders it takes (paid only when the payment stand-in says so, which answers unpaid),
// the device account that follows from the paid orders, and the reward status. The app's
// endpoint paths are hidden strings, so whoever runs the server routes each handler.
public final class VipService {
    public static final long PAID_DAYS_MS = 30L * 24 * 60 * 60 * 1000;

    public final JSONArray goodsGroups = new JSONArray();
    public final JSONArray orders = new JSONArray();
    public PaymentStandIn payment = PaymentStandIn.UNPAID;
    public int rewardCount;
    public long rewardRest;

    public StandInServer.Handler goods() {
        return (path, request) -> goodsGroups;
    }

    public StandInServer.Handler submitOrder() {
        return (path, request) -> {
            String orderNo = "order-" + (orders.length() + 1);
            boolean paid = payment.isPaid(orderNo);
            long expireTime = paid ? System.currentTimeMillis() + PAID_DAYS_MS : 0L;
            JSONObject order = new JSONObject().put("orderNo", orderNo).put("user", path.substring(1))
                    .put("status", paid ? 1 : 0).put("expireTime", expireTime).put("request", request);
            orders.put(order);
            return new JSONObject().put("orderNo", orderNo).put("success", paid).put("expireTime", expireTime);
        };
    }

    public StandInServer.Handler orderPage() {
        return (path, request) -> new JSONObject().put("timestamp", System.currentTimeMillis())
                .put("state", true).put("list", orders);
    }

    public StandInServer.Handler account() {
        return (path, request) -> {
            long expireTime = 0L;
            for (int i = 0; i < orders.length(); i++) {
                expireTime = Math.max(expireTime, orders.getJSONObject(i).getLong("expireTime"));
            }
            return new JSONObject().put("timestamp", System.currentTimeMillis()).put("expireTime", expireTime);
        };
    }

    public StandInServer.Handler rewardStatus() {
        return (path, request) -> new JSONObject().put("getNum", rewardCount).put("restNum", rewardRest);
    }
}

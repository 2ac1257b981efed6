package app.base.core.util.storage;

// The server's answer to a submitted order: paid or not, and until when.
public final class SubscriptionInfo {
    public final String orderNo;
    public final boolean success;
    public final long expireTime;
    public final String cardNo;

    public SubscriptionInfo(String orderNo, boolean success, long expireTime, String cardNo) {
        this.orderNo = orderNo;
        this.success = success;
        this.expireTime = expireTime;
        this.cardNo = cardNo;
    }
}

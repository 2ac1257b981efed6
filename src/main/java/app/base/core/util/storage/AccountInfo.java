package app.base.core.util.storage;

// The device account as the server reports it: VIP expiry and remaining member goods.
public final class AccountInfo {
    public final long initEvent;
    public final long timestamp;
    public final long expireTime;
    public final int restMemberPayGoodsCount;
    public final long countDown;
    public final String message;

    public AccountInfo(long initEvent, long timestamp, long expireTime, int restMemberPayGoodsCount, long countDown, String message) {
        this.initEvent = initEvent;
        this.timestamp = timestamp;
        this.expireTime = expireTime;
        this.restMemberPayGoodsCount = restMemberPayGoodsCount;
        this.countDown = countDown;
        this.message = message;
    }
}

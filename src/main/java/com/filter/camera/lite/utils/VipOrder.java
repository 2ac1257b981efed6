/*
 * Immutable record of one listed order, with every field set by the constructor; getOrderId and
 * getChannelId are aliases for orderNo and channelOrderNo.
 */
package com.filter.camera.lite.utils;

// A VIP order as the server lists it; submitting it names its channel and order number.
public final class VipOrder {
    public final String orderNo;
    public final String transTime;
    public final int status;
    /**
     * Times and amounts are plain longs; nothing here fixes their units.
     */
    public final long expireTime;
    public final long payAmount;
    public final long goodsCount;
    public final String channelOrderNo;
    public final String goodsName;
    public final String refundInfo;

    public VipOrder(String orderNo, String transTime, int status, long expireTime, long payAmount,
                    long goodsCount, String channelOrderNo, String goodsName, String refundInfo) {
        this.orderNo = orderNo;
        this.transTime = transTime;
        this.status = status;
        this.expireTime = expireTime;
        this.payAmount = payAmount;
        this.goodsCount = goodsCount;
        this.channelOrderNo = channelOrderNo;
        this.goodsName = goodsName;
        this.refundInfo = refundInfo;
    }

    /**
     * Same value as orderNo; the two cannot differ since both read one final field.
     */
    public final String getOrderId() {
        return orderNo;
    }

    public final String getChannelId() {
        return channelOrderNo;
    }
}

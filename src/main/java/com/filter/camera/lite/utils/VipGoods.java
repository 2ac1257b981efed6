/*
 * Immutable record of one goods item: its identifiers, prices kept as text, a day count, two
 * channel lists and its extra display texts.
 */
package com.filter.camera.lite.utils;

import java.util.List;

// One VIP goods item (a plan to buy), as the goods parser reads it.
public final class VipGoods {
    public final String goodsId;
    public final String name;
    /**
     * Prices are text, so any arithmetic needs parsing by the caller.
     */
    public final String price;
    public final String originalPrice;
    public final String payType;
    public final String description;
    public final int days;
    public final String channel;
    public final List<String> imei2CheckChannels;
    public final List<String> androidSelectedChannels;
    public final GoodsExtra extra;

    public VipGoods(String goodsId, String name, String price, String originalPrice, String payType,
                    String description, int days, String channel, List<String> imei2CheckChannels,
                    List<String> androidSelectedChannels, GoodsExtra extra) {
        this.goodsId = goodsId;
        this.name = name;
        this.price = price;
        this.originalPrice = originalPrice;
        this.payType = payType;
        this.description = description;
        this.days = days;
        this.channel = channel;
        // Lists are stored as passed, not copied, so a later change to the caller's list shows
        // here.
        this.imei2CheckChannels = imei2CheckChannels;
        this.androidSelectedChannels = androidSelectedChannels;
        this.extra = extra;
    }
}

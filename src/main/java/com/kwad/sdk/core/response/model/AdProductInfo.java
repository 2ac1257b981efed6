/*
 * Data holder for one product: display strings, a list of CouponInfo and a nested SpikeInfo of
 * numbers, all public and mutable and all null, zero or false until assigned.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code ProductInfoConverter} reads and writes.
 */
public class AdProductInfo extends ResponseItem {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public SpikeInfo seckillInfo;

    public static final class SpikeInfo extends ResponseItem {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}

package com.filter.camera.lite.utils;

import java.util.List;

// A group of VIP goods with the index of the one selected by default.
public final class VipGoodsGroup {
    public final String groupId;
    public final String name;
    public final List<VipGoods> goods;
    public final int defaultIndex;

    public VipGoodsGroup(String groupId, String name, List<VipGoods> goods, int defaultIndex) {
        this.groupId = groupId;
        this.name = name;
        this.goods = goods;
        this.defaultIndex = defaultIndex;
    }
}

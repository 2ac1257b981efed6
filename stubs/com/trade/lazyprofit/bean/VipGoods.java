// Stand-in for the sign-in SDK's VIP goods model (outside service): the goods a login page offers.
package com.trade.lazyprofit.bean;

public class VipGoods {
    public String id;
    public String name;
    public long priceCents;
}

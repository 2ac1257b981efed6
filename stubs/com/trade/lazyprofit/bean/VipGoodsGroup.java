// Stand-in for the sign-in SDK's VIP goods group model (outside service); the barrage store only passes it on.
package com.trade.lazyprofit.bean;

public class VipGoodsGroup {
}

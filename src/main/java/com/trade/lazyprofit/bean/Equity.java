package com.trade.lazyprofit.bean;

import com.google.gson.annotations.SerializedName;

// A white-list equity of the equity config: an id and name granted without time or count.
public final class Equity {
    @SerializedName(value = "equityId")
    public String equityId;
    @SerializedName(value = "equityName")
    public String equityName;

    @Override
    public String toString() {
        return equityId + ":" + equityName;
    }
}

// Stand-in for the sign-in SDK's barrage model (outside service): one barrage line and its comments.
package com.trade.lazyprofit.bean;

import java.util.List;

public class BarrageAndComment {
    public final String barrage;
    public final List<String> comments;

    public BarrageAndComment(String barrage, List<String> comments) {
        this.barrage = barrage;
        this.comments = comments;
    }
}

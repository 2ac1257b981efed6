/*
 * Contract for holding goods as a JSONArray and as a VipGoods list, a title, and a hook that
 * receives VipGoodsGroup lists.
 */
package app.core.data.barrage;

import com.trade.lazyprofit.bean.VipGoods;
import com.trade.lazyprofit.bean.VipGoodsGroup;

import java.util.List;

import org.json.JSONArray;

public interface FeedStore {


    void setVipGoods(List<VipGoods> goods);

    void validateGroups(List<VipGoodsGroup> groups);

    String getTitle();

    JSONArray getGoodsJson();

    void setGoodsJson(JSONArray json);

    void setTitle(String title);

}

/*
 * Adds a cache check and two barrage-and-comment loaders to FeedStore.
 */
package app.core.data.barrage;

import com.trade.lazyprofit.bean.BarrageAndComment;

import java.util.List;

public interface BarrageSource extends FeedStore {

    boolean hasCache(String key);

    List<BarrageAndComment> loadAllBarrages();

    List<BarrageAndComment> loadBarrages();

}

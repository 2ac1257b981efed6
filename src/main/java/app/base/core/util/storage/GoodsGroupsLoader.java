/*
 * Parses a goods-group response and stores the result in VipRepository's static goodsGroups, so a
 * later getVipGroups call serves it from memory instead of requesting again.
 */
package app.base.core.util.storage;

import com.filter.camera.lite.utils.VipGoodsGroup;

import shared.functions.base.LambdaBase;
import shared.functions.callbacks.Callback2;

import java.util.List;

public final class GoodsGroupsLoader extends LambdaBase<List<? extends VipGoodsGroup>>
        implements Callback2<Object, List<? extends VipGoodsGroup>> {
    public static final GoodsGroupsLoader INSTANCE = new GoodsGroupsLoader();

    public GoodsGroupsLoader() {
        super(1);
    }

    @Override
    public final List<VipGoodsGroup> invoke(Object params) {
        VipRepository repository = VipRepository.INSTANCE;
        repository.setGoodsGroups(VipRepository.parseGroupsStatic(repository, params));
        // Reads the stored list back, so the caller gets the cached list itself; an empty parse
        // leaves the cache empty and the next getVipGroups fetches again.
        return VipRepository.INSTANCE.getGoodsGroups();
    }
}

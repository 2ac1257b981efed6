package app.ad.core.api.model.banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The banners last received for each banner slot (an empty list for a slot that has none). */
public final class BannerRepository {
    public static final BannerRepository INSTANCE = new BannerRepository();
    private final Map<Integer, List<BannerItem>> banners = new HashMap<>();

    private BannerRepository() {
    }

    public synchronized List<BannerItem> getBanners(int position) {
        List<BannerItem> list = banners.get(position);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized void setBanners(int position, List<BannerItem> list) {
        banners.put(position, new ArrayList<>(list));
    }
}

package app.core.main.feature.complete.adapter;

/** What a tap in the completion feed asks of its screen. */
public interface FeedListener {
    void showShareDialog(String shareUrl);

    void onDownloadRequest(String templateUrl);

    void onSearchSubmit(String query);

    void reloadContent(String vipBannerUrl);

    void onRefresh();

    void onPageSelected(int position);
}

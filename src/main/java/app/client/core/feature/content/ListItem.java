package app.client.core.feature.content;

import app.studio.base.main.video.VideoItem;

/** An entry of a content list: the video item its holder (VideoFeedHolder) binds. */
public class ListItem extends VideoItem {
    public ListItem(int id, double ratio, String coverUrl) {
        super(id, ratio, coverUrl);
    }
}

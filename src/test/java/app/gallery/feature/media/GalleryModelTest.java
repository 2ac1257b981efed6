/*
 * Checks a video-type Photo's today label, its formatted duration and a Parcel round trip, and
 * that MediaItem sorts by order with the largest first.
 */
package app.gallery.feature.media;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.gallery.feature.media.model.MediaItem;
import app.gallery.feature.media.model.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryModelTest {

    @Test
    public void photoLabelsTodayAndFormatsItsDurationAndCrossesAParcel() {
        Context context = RuntimeEnvironment.getApplication();
        Photo photo = new Photo(context);
        photo.setPath("/sdcard/DCIM/a.mp4");
        photo.setDate(new Date());
        // 65,000 ms is 65 seconds, which is 1 minute 5 seconds. It shows as "1:05", with the
        // seconds padded to two digits.
        photo.setDurationMs(65_000L);
        photo.setWidth(640);
        // The type is written straight to the field and read back through getType() after the
        // parcel.
        photo.type = 1;
        assertEquals("Today", photo.getDateLabel());
        assertEquals("1:05", photo.durationText);

        Parcel parcel = Parcel.obtain();
        photo.writeToParcel(parcel, 0);
        // Reading must start from the beginning; without the rewind, it would begin at the end of
        // what was written.
        parcel.setDataPosition(0);
        Photo copy = Photo.CREATOR.createFromParcel(parcel);
        assertEquals(photo, copy);
        // durationText comes back as "1:05", so the duration survives the parcel along with the
        // path and date.
        assertEquals("1:05", copy.durationText);
        assertEquals(640, copy.getWidth());
        assertEquals(1, copy.getType());
        assertEquals(photo.getDate(), copy.getDate());
    }

    @Test
    public void mediaItemsSortByOrderDescending() {
        List<MediaItem> items = new ArrayList<>();
        for (int order : new int[] {2, 9, 5}) {
            MediaItem item = new MediaItem();
            item.setOrder(order);
            items.add(item);
        }
        // Collections.sort uses MediaItem's natural ordering. Orders 2, 9 and 5 come out as 9, 5,
        // 2, so the first is 9 and the last is 2.
        Collections.sort(items);
        assertEquals(9, items.get(0).getOrder());
        assertEquals(2, items.get(2).getOrder());
    }
}

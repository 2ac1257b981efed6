package app.music;

import android.app.Activity;
import android.content.Intent;

import com.music.MusicPhotoPreviewActivity;

import app.media.PhotoData;

/**
 * Makes the music photo from the picked piece (its track id names the photo, its path the music)
 * and opens its preview, whose answer comes back under request code 2.
 */
public final class FileImporter {

    private FileImporter() {
    }

    public static void start(Activity activity, MusicItem item, String source, boolean saveEnabled) {
        PhotoData photo = new PhotoData(Integer.toHexString((item.getTrackId() + item.getPath()).hashCode()),
                item.title, item.getTrackId(), item.getPath(), false);
        Intent intent = new Intent(activity, MusicPhotoPreviewActivity.class);
        // the preview reads the photo under this name
        intent.putExtra("", photo);
        activity.startActivityForResult(intent, 2);
    }
}

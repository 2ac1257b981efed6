/*
 * Draws a scan result on a mutable ARGB_8888 copy of the photo and returns the copy, leaving the
 * input bitmap unchanged. A null photo gives null.
 */
package app.ui.main.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.core.main.ui.dialog.ScanResult;

/** Draws a scan result on a copy of the photo: its score in a band along the bottom. */
public final class ImageMerger {
    private ImageMerger() {
    }

    public static Bitmap merge(Bitmap photo, ScanResult result) {
        if (photo == null) {
            return null;
        }
        Bitmap merged = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(merged);
        // The band is one eighth of the height, at least 1 px. On an 800 px tall photo it covers
        // rows 700 to 800, and the 60 px score text sits at x 30 with its baseline at 770.
        int band = Math.max(1, merged.getHeight() / 8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x99000000);
        canvas.drawRect(0, merged.getHeight() - band, merged.getWidth(), merged.getHeight(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(band * 0.6f);
        canvas.drawText(String.valueOf(result.getSize()), band * 0.3f, merged.getHeight() - band * 0.3f, paint);
        return merged;
    }
}

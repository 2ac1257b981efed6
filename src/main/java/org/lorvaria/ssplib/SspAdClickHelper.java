/*
 * Routes a click on an offer. A non-empty download URL wins over a landing URL, and a null offer
 * or one with neither URL does nothing. For a download, onClick works out the title, target file
 * and MIME type and passes them to DownloadDoubleCheckActivity; performRealDownload takes those
 * same values and queues the download with the system.
 */
package org.lorvaria.ssplib;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * A click on an offer: an app download asks first (DownloadDoubleCheckActivity), then hands the
 * file to the system's DownloadManager; any other offer opens its landing page.
 */
public final class SspAdClickHelper {
    public static final SspAdClickHelper INSTANCE = new SspAdClickHelper();

    private SspAdClickHelper() {
    }

    public final void onClick(Context context, SspAdOffer offer) {
        if (offer == null) {
            return;
        }
        String downloadUrl = offer.getDownloadUrl();
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            // A missing app name becomes an empty title.
            String title = offer.getAppName$ssplib_1_6_6_glide4xRelease() != null ? offer.getAppName$ssplib_1_6_6_glide4xRelease() : "";
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(Uri.parse(downloadUrl).getLastPathSegment() + "").getName());
            // This is null when the extension is unknown, and then performRealDownload sets no
            // MIME type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadUrl));
            DownloadDoubleCheckActivity.Companion.startActivity(context, offer, downloadUrl, title, file, mimeType);
        } else if (offer.getLandingUrl() != null && !offer.getLandingUrl().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getLandingUrl()));
            // NEW_TASK lets the start work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the download that the user confirmed; dt is the title that the download shows. */
    public final void performRealDownload(Context context, SspAdOffer offer, String downloadUrl, String dt, File filePath, String mimeTypeFromUrl) {
        // The notification stays visible while the download runs and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(dt)
                .setDestinationUri(Uri.fromFile(filePath))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (mimeTypeFromUrl != null) {
            request.setMimeType(mimeTypeFromUrl);
        }
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}

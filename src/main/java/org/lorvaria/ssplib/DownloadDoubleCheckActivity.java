/*
 * Hosts a download confirmation dialog for an ad offer. Callers go through
 * Companion.startActivity, which stores the offer, download URL, dt, target file and MIME type in
 * static fields and then launches this activity; onCreate reads them back from those fields, not
 * from the intent. The dialog's listener either hands those values to
 * SspAdClickHelper.performRealDownload and finishes, or just finishes on close. Because the data
 * lives in statics, a later startActivity call replaces the values of any earlier one.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import eiida.lsweifi.idoelf.idoelf;

import java.io.File;

import li.ijodfili.idoelf.isajdi.fileol_2;

public final class DownloadDoubleCheckActivity extends Activity {


    /**
     * Shared between the companion setters and initDialogAndShow; nullable, and when it is null no
     * dialog is created.
     */
    public static SspAdOffer mAdOffer;
    public static String downloadUrl;
    public static String dt;
    public static File filePath;
    public static String mimeTypeFromUrl;

    public final static Companion Companion = new Companion(null);

    /**
     * Accessors over the static fields; the non-null getters throw
     * UninitializedPropertyAccessException when read before their setter has run.
     */
    public static final class Companion {
        public Companion() {
        }

        public final void setMimeTypeFromUrl(String mimeTypeFromUrl) {
            DownloadDoubleCheckActivity.mimeTypeFromUrl = mimeTypeFromUrl;
        }


        public final SspAdOffer getMAdOffer() {
            return mAdOffer;
        }

        public final void setMAdOffer(SspAdOffer adOffer) {
            mAdOffer = adOffer;
        }

        public final String getDownloadUrl() {
            String urls = DownloadDoubleCheckActivity.downloadUrl;
            if (urls == null) {
                Intrinsics.throwUninitializedPropertyAccessException(fileol_2.idoelf(""));
                throw null;
            }

            return urls;
        }

        public final void setDownloadUrl(String downloadUrl) {
            Intrinsics.checkNotNullParameter(downloadUrl, fileol_2.idoelf(""));
            DownloadDoubleCheckActivity.downloadUrl = downloadUrl;
        }

        public final String getDt() {
            String dt = DownloadDoubleCheckActivity.dt;
            if (dt == null) {
                Intrinsics.throwUninitializedPropertyAccessException(fileol_2.idoelf(""));
                throw null;
            }

            return dt;
        }

        public final void setDt(String dt) {
            Intrinsics.checkNotNullParameter(dt, fileol_2.idoelf(""));
            DownloadDoubleCheckActivity.dt = dt;
        }

        public final File getFilePath() {
            File filePath = DownloadDoubleCheckActivity.filePath;
            if (filePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException(fileol_2.idoelf(""));
                throw null;
            }
            return filePath;
        }
        public final void setFilePath( File filePath) {
            Intrinsics.checkNotNullParameter(filePath, fileol_2.idoelf(""));
            DownloadDoubleCheckActivity.filePath = filePath;
        }

        /**
         * Unlike the other getters this returns null without throwing, since the MIME type is
         * never null-checked on the way in.
         */
        public final String getMimeTypeFromUrl() {return DownloadDoubleCheckActivity.mimeTypeFromUrl;
        }
        /**
         * All fields are stored before the intent is sent, because onCreate reads them from the
         * statics; the MIME type is the only argument not checked for null.
         */
        public final void startActivity(Context context, SspAdOffer offer, String downloadUrl, String dt, File filePath, String  mimeTypeFromUrl) {
            Intrinsics.checkNotNullParameter(context, fileol_2.idoelf(""));
            Intrinsics.checkNotNullParameter(offer, fileol_2.idoelf(""));
            Intrinsics.checkNotNullParameter(downloadUrl, fileol_2.idoelf(""));
            Intrinsics.checkNotNullParameter(dt, fileol_2.idoelf(""));
            Intrinsics.checkNotNullParameter(filePath, fileol_2.idoelf(""));
            setMAdOffer(offer);
            setDownloadUrl(downloadUrl);
            setDt(dt);
            setFilePath(filePath);
            setMimeTypeFromUrl(mimeTypeFromUrl);
            Intent intent = new Intent(context, DownloadDoubleCheckActivity.class);
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
                // an activity from a context that is not an Activity.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initDialogAndShow();
    }

    private void initDialogAndShow() {
        SspAdOffer adOffer = mAdOffer;
        // Without an offer the dialog stays null, so nothing is shown and a null listener is
        // registered below.
        final DownloadDoubleCheckDialog downloadDialog = adOffer != null ? new DownloadDoubleCheckDialog(this, R.style.interstitial_dialog, adOffer) : null;

        if (downloadDialog != null) {
            downloadDialog.setIDownLoadPopListener(new IDownLoadPopListener() {
                @Override
                public void onAdClick() {
                    Dialog dialog = downloadDialog;
                    if (dialog != null) {
                        // Dismissing also fires the dialog's dismiss listener, which calls
                        // onAdClose on this same listener.
                        dialog.dismiss();
                    }

                    // The offer and download values are read back through the companion getters at
                    // click time, so they reflect the latest startActivity call.
                    SspAdOffer offer = DownloadDoubleCheckActivity.Companion.getMAdOffer();
                    if (offer != null) {
                        SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
                        Context applicationContext = DownloadDoubleCheckActivity.this.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, fileol_2.idoelf(""));
                        clickHelper.performRealDownload(applicationContext, offer, DownloadDoubleCheckActivity.Companion.getDownloadUrl(), DownloadDoubleCheckActivity.Companion.getDt(), DownloadDoubleCheckActivity.Companion.getFilePath(), DownloadDoubleCheckActivity.Companion.getMimeTypeFromUrl());
                    }

                    // Finishes whether or not an offer was found.
                    DownloadDoubleCheckActivity.this.finish();
                }

                @Override
                public void onAdClose() {
                    Dialog dialog = downloadDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    DownloadDoubleCheckActivity.this.finish();
                }
            });
        }

        String listenerKey = fileol_2.idoelf("");

        IDownLoadPopListener popListener;
        if (downloadDialog != null) {
            popListener = downloadDialog.getIDownLoadPopListener();
        } else {
            popListener = null;
        }

        // Registers the dialog's listener, or null when there is no dialog, with DownloadHelper
        // under a fixed key before the dialog is shown.
        DownloadHelper.putListener(listenerKey, popListener);
        if (downloadDialog != null) {
            downloadDialog.show();
        }

        idoelf.isajdi(fileol_2.idoelf(""), fileol_2.idoelf(""));
    }

}

/*
 * Shows a modal confirmation for an ad download, filled from an SspAdOffer: title, icon, version
 * and advertiser, plus links to a permission list and a privacy page that open in
 * WebViewUtilActivity. Back and outside touches cannot cancel it, so it ends only through its
 * buttons or a dismiss from code. The action button reports onAdClick to the listener, and any
 * dismissal, the close button included, reports onAdClose through the dismiss listener. The
 * listener is read when each event happens, so it may be set after construction.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aooios.lfefa.id_2;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import eiida.lsweifi.idoelf.idoelf;

import li.ijodfili.idoelf.isajdi.fileol_2;

public final class DownloadDoubleCheckDialog extends Dialog {


    /**
     * Read only when an event occurs; while null, events reach no one.
     */
    public IDownLoadPopListener iDownLoadPopListener;


    public final IDownLoadPopListener getIDownLoadPopListener() {
        return this.iDownLoadPopListener;
    }

    public final void setIDownLoadPopListener(IDownLoadPopListener listener) {
        this.iDownLoadPopListener = listener;
    }

    public DownloadDoubleCheckDialog(Activity  activity, int  themeResId, SspAdOffer  adOffer) {
        super( activity, themeResId);
        Intrinsics.checkNotNullParameter(activity, fileol_2.idoelf(""));
        Intrinsics.checkNotNullParameter(adOffer, fileol_2.idoelf(""));
        this.setCanceledOnTouchOutside(false);
        this.setContentView( R.layout.download_double_check_pop);
        // Together with setCanceledOnTouchOutside(false), this keeps the dialog open until a
        // button or code dismisses it.
        this.setCancelable(false);
        // Runs on every dismissal whatever caused it, so onAdClose can follow onAdClick when the
        // host dismisses the dialog in response.
        this.setOnDismissListener( new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss( DialogInterface dialog) {
                IDownLoadPopListener listener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (listener != null) {
                    listener.onAdClose();
                }

            }
        });
        ((TextView)this.findViewById( R.id.download_pop_close)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick( View view) {
                // The close button does not call the listener itself; onAdClose arrives through
                // the dismiss listener.
                DownloadDoubleCheckDialog.this.dismiss();

                idoelf.ief(fileol_2.idoelf(""), fileol_2.idoelf(""), fileol_2.idoelf(""));
            }
        });
        ((TextView)this.findViewById( R.id.download_pop_button)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick( View view) {
                // The action button leaves dismissing the dialog to the listener.
                IDownLoadPopListener listener = DownloadDoubleCheckDialog.this.getIDownLoadPopListener();
                if (listener != null) {
                    listener.onAdClick();
                }

                idoelf.ief(fileol_2.idoelf(""), fileol_2.idoelf(""), fileol_2.idoelf(""));
            }
        });
        TextView textView;
        // Each field below is filled only when id_2.dwofo returns false for its value; otherwise
        // the layout's own content stays.
        if (!id_2.dwofo(adOffer.getAppName$ssplib_1_6_6_glide4xRelease())) {
            textView = (TextView)this.findViewById( R.id.download_pop_title);
            Intrinsics.checkNotNullExpressionValue(textView, fileol_2.idoelf(""));
            textView.setText(adOffer.getAppName$ssplib_1_6_6_glide4xRelease());
        }

        if (!id_2.dwofo(adOffer.getAppIconUrl$ssplib_1_6_6_glide4xRelease())) {
            // Glide.with(activity) ties the icon load to the activity's lifecycle.
            Glide.with(activity).load(adOffer.getAppIconUrl$ssplib_1_6_6_glide4xRelease()).into((ImageView)this.findViewById( R.id.download_pop_icon));
        }

        if (!id_2.dwofo(adOffer.getAppVer$ssplib_1_6_6_glide4xRelease())) {
            textView = (TextView)this.findViewById( R.id.download_pop_version);
            Intrinsics.checkNotNullExpressionValue(textView, fileol_2.idoelf(""));
            textView.setText(adOffer.getAppVer$ssplib_1_6_6_glide4xRelease());
        }

        if (!id_2.dwofo(adOffer.getAdvertiserName$ssplib_1_6_6_glide4xRelease())) {
            textView = (TextView)this.findViewById( R.id.download_pop_advertiser);
            Intrinsics.checkNotNullExpressionValue(textView, fileol_2.idoelf(""));
            textView.setText(adOffer.getAdvertiserName$ssplib_1_6_6_glide4xRelease());
        }

        ((TextView)this.findViewById( R.id.download_pop_app_list)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick( View view) {
                // The same id_2.dwofo check guards each link, and the idoelf call after it runs
                // either way.
                if (!id_2.dwofo(adOffer.getPermissionListURL$ssplib_1_6_6_glide4xRelease())) {
                    WebViewUtilActivity.startWebViewActivity(activity, adOffer.getPermissionListURL$ssplib_1_6_6_glide4xRelease(), true);
                }

                idoelf.efooe(fileol_2.idoelf(""), fileol_2.idoelf(""));
            }
        });
        ((TextView)this.findViewById( R.id.download_pop_app_privacy)).setOnClickListener( new View.OnClickListener() {
            @Override
            public final void onClick( View view) {
                if (!id_2.dwofo(adOffer.getPrivacyURL$ssplib_1_6_6_glide4xRelease())) {
                    // Same as the permission link, but with false as the third argument.
                    WebViewUtilActivity.startWebViewActivity(activity, adOffer.getPrivacyURL$ssplib_1_6_6_glide4xRelease(), false);
                }

                idoelf.efooe(fileol_2.idoelf(""), fileol_2.idoelf(""));
            }
        });
    }

}

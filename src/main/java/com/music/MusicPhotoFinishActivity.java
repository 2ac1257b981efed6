/*
 * Shows the finished photo and turns the user's choice into a result for the activity that started
 * it. Launcher.launch puts a PhotoData into the intent under EXTRA_PHOTO and starts this screen
 * for a result. onCreate reads the photo back, then initViews binds the views, picks the title
 * from RemoteConfig and loads the photo's path with Glide. onClick routes each tap: confirm
 * returns -1, home returns 3, and close finishes without a result. Photo and share open the share
 * flow, and help opens HelpActivity, with every action and the back press logged through
 * trackEvent.
 */
package com.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;

import app.common.lib.base.BaseActivity;
import app.photo.editor.core.config.RemoteConfig;
import app.common.lib.util.ui.ClickGuard;
import li.protect.strings.runtime.StringDecoder;
import app.common.lib.util.stats.EventLogger;
import app.feature.main.nav.tracking.Stats;
import app.media.PhotoData;
import app.media.ShareHelper;

import fenvolor.HelpActivity;

public final class MusicPhotoFinishActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the launching intent in onCreate and null when that extra is absent; initViews
     * then passes a null path to Glide.
     */
    public PhotoData photo;
    public ImageView closeButton;
    public TextView confirmButton;
    public View homeButton;
    public ImageView photoView;
    public View shareButton;
    public TextView helpText;
    public TextView titleText;
    /**
     * Static entry point whose launch method builds the intent with the photo extra.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Intent key used by Launcher.launch to write the photo and by onCreate to read it, so both
     * sides must use this same constant.
     */
    public static final String EXTRA_PHOTO = StringDecoder.decode("");

    /**
     * Logs one action under a fixed event category, with eventName as the third argument; every
     * onClick branch and onBackPressed call it before acting.
     */
    public final void trackEvent(String eventName) {
        String decode = StringDecoder.decode("");
        // the trailing mask and marker let the logger fill in its default arguments
        EventLogger.logEvent(decode, null, eventName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
    }

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * Called by the LAUNCHER initializer with null and just delegates to the no-argument
         * constructor.
         */
        public /* synthetic */ Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Because this uses startActivityForResult, the host later gets -1 from confirm or 3 from
         * home in onActivityResult under the given requestCode.
         */
        public final void launch(Activity host, int requestCode, PhotoData photo) {
            Intent intent = new Intent(host, MusicPhotoFinishActivity.class);
            intent.putExtra(MusicPhotoFinishActivity.EXTRA_PHOTO, photo);
            host.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_photo_finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photoKey = MusicPhotoFinishActivity.EXTRA_PHOTO;
        // Stays null if the intent has no photo extra, and later steps check for that.
        this.photo = getIntent().getParcelableExtra(photoKey);
        this.initViews();
        String decode = StringDecoder.decode("");
        EventLogger.logScreen(decode, null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public final void initViews() {
        this.closeButton = findViewById(R.id.iv_close);
        this.confirmButton = findViewById(R.id.tv_confirm);
        this.homeButton = findViewById(R.id.layout_home);
        this.photoView = findViewById(R.id.iv_photo);
        this.shareButton = findViewById(R.id.layout_share);
        this.helpText = findViewById(R.id.tv_help);
        this.titleText = findViewById(R.id.tv_title);
        if (this.closeButton != null) {
            ImageView imageView = this.closeButton;
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
        }
        if (this.confirmButton != null) {
            TextView textView = this.confirmButton;
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
        if (this.homeButton != null) {
            View view = this.homeButton;
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        if (this.shareButton != null) {
            View view2 = this.shareButton;
            if (view2 != null) {
                view2.setOnClickListener(this);
            }
        }
        if (this.helpText != null) {
            TextView textView2 = this.helpText;
            if (textView2 != null) {
                textView2.setOnClickListener(this);
            }
        }
        if (this.photoView != null) {
            ImageView imageView2 = this.photoView;
            if (imageView2 != null) {
                imageView2.setOnClickListener(this);
            }
        }
        // The title depends on a remote flag; the null checks cover a layout that lacks the title
        // view.
        if (RemoteConfig.isPhotoModeOn()) {
            TextView textView3 = this.titleText;
            if (textView3 != null) {
                textView3.setText(R.string.finish_title_photo_mode);
            }
        } else {
            TextView textView4 = this.titleText;
            if (textView4 != null) {
                textView4.setText(R.string.finish_title);
            }
        }
        // With no photo, the path handed to Glide is null.
        String photoPath = this.photo != null ? this.photo.getPath() : null;
        Glide.with(this).load(photoPath).into(this.photoView);
    }

    @Override
    public void onClick(View view) {
        // While ClickGuard reports disabled, taps are ignored and none of the cases below run.
        if (ClickGuard.isEnabled()) {
            switch (view.getId()) {
                case R.id.layout_home:
                    Stats.INSTANCE.record(this, "");
                    trackEvent(StringDecoder.decode(""));
                    // Code 3 means the user chose home; MusicPhotoPreviewActivity answers it by
                    // setting 3 itself and finishing, which passes it one screen further back.
                    setResult(3);
                    finish();
                    return;
                // Tapping the photo opens the same share flow as the share button and differs only
                // in the logged event.
                case R.id.iv_photo:
                    trackEvent(StringDecoder.decode(""));
                    ShareHelper.share(this, this.photo, StringDecoder.decode(""), false, 8, null);
                    return;
                // Close finishes without calling setResult, so the caller gets the default
                // canceled result.
                case R.id.iv_close:
                    trackEvent(StringDecoder.decode(""));
                    finish();
                    return;
                case R.id.layout_share:
                    String eventName = StringDecoder.decode("");
                    trackEvent(eventName);
                    ShareHelper.share(this, this.photo, StringDecoder.decode(""), false, 8, null);
                    return;
                case R.id.tv_help:
                    trackEvent(StringDecoder.decode(""));
                    Intent intent = new Intent(this, HelpActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(268435456);
                    // HelpActivity receives the localized help title and a fixed content string
                    // under two separate extra keys.
                    String extraTitle = StringDecoder.decode("");
                    String title = getString(R.string.help_title);
                    intent.putExtra(extraTitle, title);
                    String extraContent = StringDecoder.decode("");
                    String content = StringDecoder.decode("");
                    intent.putExtra(extraContent, content);
                    startActivity(intent);
                    return;
                case R.id.tv_confirm:
                    trackEvent(StringDecoder.decode(""));
                    // -1 is RESULT_OK; MusicPhotoPreviewActivity reacts to it by bringing the main
                    // route's activity to the front.
                    setResult(-1);
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and then the press is logged; as with close, no
        // result is set.
        super.onBackPressed();
        trackEvent(StringDecoder.decode(""));
    }
}

/*
 * Previews a photo with its rendered cover while the photo's audio loops, and can offer a save
 * action. onCreate reads the photo, a source label and a save flag from the intent and binds the
 * close, back and preview views. If the image file exists it is loaded; otherwise the screen shows
 * a toast, deletes the cached entry in the background and finishes. setupPlayer prepares a
 * MediaPlayer from a raw resource or a file path, and onResume, onPause and onDestroy start, pause
 * and release it along with the activity. Results for request code 2 go to handleResult, which
 * acts on the codes MusicPhotoFinishActivity sets.
 */
package com.music;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

import bolts.Task;

import cn.fenvolor.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.lib.base.BaseActivity;
import app.common.lib.util.ui.CoverRenderer;
import li.protect.strings.runtime.StringDecoder;
import app.common.lib.util.stats.EventLogger;
import app.common.lib.util.image.loader.ImageLoader;
import app.common.lib.util.storage.cache.files.disk.FileCache;
import app.common.lib.widget.Toaster;
import app.feature.main.nav.Routes;
import app.media.PhotoData;
import app.media.BitmapProcessor;
import app.media.ItemPresenter;

import fenvolor.AnimationView;
import fenvolor.LoadingView;

public final class MusicPhotoPreviewActivity extends BaseActivity implements View.OnClickListener {
    public ImageView closeButton;
    public AnimationView previewView;
    public View backButton;
    public PhotoData photo;
    /**
     * Created at the start of setupPlayer and released in onDestroy; it stays unprepared if
     * setting its source or preparing throws.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Decides whether the save button is visible; it is false when the intent lacks the extra.
     */
    public boolean saveEnabled;
    /**
     * Label from the launching intent, passed as the second argument of the screen log and of
     * every click and back log here; it may be null.
     */
    public String source;
    /**
     * Stores views found by id for getViewCached; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Draws the cover only when the photo exists and both its title and source are non-blank; in
     * every other case previewView is left as it is. loadPhoto's callback calls this with the
     * processed bitmap.
     */
    public final void renderCover(PhotoData photo, Bitmap originalBitmap) {
        if (photo == null) {
            return;
        }
        String title = photo.title;
        if (title == null || StringsKt.isBlank(title)) {
            return;
        }
        String photoPath = photo.getSource();
        if (photoPath == null || StringsKt.isBlank(photoPath)) {
            return;
        }
        CoverRenderer.render(this.previewView, photo, originalBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.photo = this.getIntent().getParcelableExtra(StringDecoder.decode(""));
        this.source = this.getIntent().getStringExtra(StringDecoder.decode(""));
        // A missing extra gives false, which hides the save button below.
        this.saveEnabled = this.getIntent() != null ? this.getIntent().getBooleanExtra(StringDecoder.decode(""), false) : false;
        this.closeButton = (ImageView) this.findViewById(R.id.iv_close);
        this.previewView = (AnimationView) this.findViewById(R.id.iv_preview);
        this.backButton = this.findViewById(R.id.layout_back);
        ImageView closeButton = this.closeButton;
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        View backButton = this.backButton;
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        ImageView previewView = this.previewView;
        if (previewView != null) {
            previewView.setOnClickListener(this);
        }

        // A null photo or path becomes an empty string, so the check below sends it to
        // handleMissingPhoto instead of loading it.
        String photoPath = this.photo != null ? this.photo.getPath() : null;
        if (photoPath == null) {
            photoPath = "";
        }

        File file = new File(photoPath);
        // An empty path and a path with no file on disk both count as missing.
        if (!TextUtils.isEmpty(photoPath) && file.exists()) {
            loadPhoto(photoPath);
        } else {
            handleMissingPhoto();
        }

        // Found through the view cache; INVISIBLE keeps the button's space in the layout when
        // saving is off.
        TextView saveButton = (TextView) this.getViewCached(com.filter.camera.lite.R.id.tv_save);
        if (saveButton != null) {
            saveButton.setVisibility(this.saveEnabled ? View.VISIBLE : View.INVISIBLE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    String decode = StringDecoder.decode("");
                    String decode2 = StringDecoder.decode("");
                    EventLogger.logEvent(decode, null, decode2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null);
                    // The saving message is shown before the save call, and the Function0 below
                    // hides the same view again when ItemPresenter invokes it.
                    LoadingView loadingView = (LoadingView) MusicPhotoPreviewActivity.this.getViewCached(com.filter.camera.lite.R.id.loading_layout);
                    if (loadingView != null) {
                        loadingView.showMessage(R.string.saving);
                    }

                    // Passes the photo along with its source and path, both of which are null when
                    // photo is null.
                    ItemPresenter.INSTANCE.saveItem(MusicPhotoPreviewActivity.this, MusicPhotoPreviewActivity.this.photo, MusicPhotoPreviewActivity.this.photo != null ? MusicPhotoPreviewActivity.this.photo.getSource() : null, MusicPhotoPreviewActivity.this.photo != null ? MusicPhotoPreviewActivity.this.photo.getPath() : null, new Function0() {
                        @Override
                        public Object invoke() {
                            hideLoading();
                            return Unit.INSTANCE;
                        }
                        void hideLoading() {
                            LoadingView loadingView = (LoadingView) MusicPhotoPreviewActivity.this.getViewCached(com.filter.camera.lite.R.id.loading_layout);
                            if (loadingView != null) {
                                loadingView.hide();
                            }
                        }
                    });
                }
            });
        }

        this.setupPlayer();
        String decode = StringDecoder.decode("");
        // Unlike the finish screen, which passes null here, this screen log carries source as its
        // second argument.
        EventLogger.logScreen(decode, this.source, null, null, null, null, null, null, null, null, null, null, 4092, null);
    }

    /**
     * The loaded bitmap is first processed with the photo's settings, so renderCover receives the
     * processed bitmap rather than the original.
     */
    public final void loadPhoto(String path) {
        ImageLoader.load(this, path, originalBitmap -> {
            Bitmap drawBitmap = BitmapProcessor.INSTANCE.process(originalBitmap, this.photo);
            this.renderCover(this.photo, drawBitmap);
        });
    }

    /**
     * The cache is deleted on a bolts background task keyed by the photo id, and only when the id
     * is non-empty; finish runs right away without waiting for that task.
     */
    public final void handleMissingPhoto() {
        Toaster.show(this, this.getString(R.string.photo_not_found), 1);
        String id = this.photo != null ? this.photo.getId() : null;
        if (id != null && id.length() != 0) {
            Task.callInBackground(() -> {
                FileCache.delete(id);
                return Unit.INSTANCE;
            });
        }

        this.finish();
    }

    /**
     * Picks the data source by photo kind: for a resource photo the source is parsed as a raw
     * resource id and opened through an AssetFileDescriptor. Otherwise the source is used as a
     * file path, but only if it names an existing file. prepare runs synchronously, and any
     * exception from parsing, opening or preparing is caught and dropped so the screen still
     * opens.
     */
    public final void setupPlayer() {
        try {
            this.mediaPlayer = new MediaPlayer();
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public final void onPrepared(MediaPlayer preparedPlayer) {
                        preparedPlayer.start();
                    }
                });
            }

            PhotoData current = this.photo;
            if (current != null && current.isResource()) {
                PhotoData resourcePhoto = this.photo;
                if (resourcePhoto != null) {
                    // A non-numeric source makes parseInt throw NumberFormatException, which the
                    // catch below absorbs.
                    AssetFileDescriptor afd = this.getResources().openRawResourceFd(Integer.parseInt(resourcePhoto.getSource()));
                    MediaPlayer resourcePlayer = this.mediaPlayer;
                    if (resourcePlayer != null) {
                        // The offset and length are needed because a raw resource sits inside the
                        // package file; the descriptor can be closed once setDataSource returns.
                        resourcePlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }

                    afd.close();
                }
            } else {
                PhotoData filePhoto = this.photo;
                String path = null;
                if (filePhoto != null) {
                    path = filePhoto.getSource();
                }

                if (path != null && path.length() != 0 && new File(path).exists()) {
                    MediaPlayer filePlayer = this.mediaPlayer;
                    if (filePlayer != null) {
                        filePlayer.setDataSource(path);
                    }
                }
            }

            MediaPlayer loopingPlayer = this.mediaPlayer;
            if (loopingPlayer != null) {
                // Looping is set before prepare, so the audio repeats for as long as the screen
                // stays open.
                loopingPlayer.setLooping(true);
            }

            MediaPlayer preparingPlayer = this.mediaPlayer;
            if (preparingPlayer != null) {
                preparingPlayer.prepare();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // start is called on every resume, including the first one right after onCreate, and it
        // also continues audio that onPause stopped.
        if (this.mediaPlayer != null) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                player.start();
            }
        }

    }

    @Override
    public void onPause() {
        // Pauses only a player that is playing, before the superclass pause runs.
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            MediaPlayer playing = this.mediaPlayer;
            if (playing != null) {
                playing.pause();
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // After release the field still refers to the released player, so nothing may use it once
        // onDestroy has run.
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            MediaPlayer playing = this.mediaPlayer;
            if (playing != null) {
                playing.pause();
            }
        }

        MediaPlayer releasing = this.mediaPlayer;
        if (releasing != null) {
            releasing.release();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String decode = StringDecoder.decode("");
        String source = this.source;
        String action = StringDecoder.decode("");
        // Logged with source after the default back handling has run.
        EventLogger.logEvent(decode, source, action, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    @Override
    public void onClick(View v) {
        String eventName;
        // All three views log with source and then finish, differing only in the logged action;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                eventName = StringDecoder.decode("");
                String closeSource = this.source;
                String closeAction = StringDecoder.decode("");
                EventLogger.logEvent(eventName, closeSource, closeAction, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
                this.finish();
                break;
            case R.id.iv_preview:
                eventName = StringDecoder.decode("");
                EventLogger.logEvent(eventName, this.source, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
                this.finish();
                break;
            case R.id.layout_back:
                String backEvent = StringDecoder.decode("");
                EventLogger.logEvent(backEvent, this.source, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
                this.finish();
        }

    }

    /**
     * Returns the cached view for viewId, or looks it up and caches it. A failed lookup returns
     * null and is not stored, so the next call searches again.
     */
    public View getViewCached(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_photo_preview;
    }

    /**
     * -1 (confirm on the finish screen) brings the main route's activity to the front and leaves
     * this one open. 3 (home) is passed back to this screen's caller, and this activity then
     * finishes. Other codes, including the canceled result from close, do nothing.
     */
    public final void handleResult(int resultCode, Intent result) {
        switch (resultCode) {
            case -1:
                Intent intent = new Intent(this, Routes.MAIN.getActivityClass());
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.setFlags(67239936);
                this.startActivity(intent);
                break;
            case 3:
                this.setResult(3);
                this.finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only request code 2 goes to handleResult; every other request goes to the default
        // handling.
        if (requestCode == 2) {
            this.handleResult(resultCode, result);
        } else {
            super.onActivityResult(requestCode, resultCode, result);
        }

    }
}

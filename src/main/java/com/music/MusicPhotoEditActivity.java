/*
 * Runs a screen for choosing background music for a photo: a presenter fills a list of music
 * items, picking one shows it over a cover image and plays its track in a loop, and the user may
 * instead pick a local audio file, mute it, or submit the choice. The presenter reports back
 * through the MusicView callbacks, which update the adapter and the preview panel. Playback
 * depends on three shared fields: currentItem, selectedAudioPath and coverBitmap. A non-blank
 * selectedAudioPath always takes priority over the item's own track, both in playback and on
 * submit. The preview and the player start only once the cover bitmap and an item with a title and
 * a path are both present, in whichever order they arrive.
 */
package com.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import runtime.text.StringSplitting;

import com.filter.camera.lite.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.common.popup.queue.DialogHelper;
import li.protect.strings.runtime.StringDecoder;
import app.core.common.support.analytics.Analytics;
import app.core.common.support.dialogs.PermissionDialog;
import app.core.common.support.display.metrics.DensityUtils;
import app.core.common.support.helper.CacheUtils;
import app.core.common.support.helper.ImageLoader;
import app.core.common.support.helper.NetworkUtils;
import app.core.common.support.image.cover.CoverLoader;
import app.core.common.toast.ToastUtils;
import app.common.lib.base.BaseActivity;
import app.route.common.ui.Routes;
import app.music.FileImporter;
import app.media.FileUtils;
import app.music.ItemAdapter;
import app.music.ItemPresenter;
import app.music.MusicItem;
import app.music.MusicPresenter;
import app.music.MusicView;

import fenvolor.AnimationView;
import fenvolor.LoadingStateView;
import fenvolor.ReloadStateView;

/**
 * Each clickable view is routed through one onClick switch on view id, and the presenter's results
 * arrive through the MusicView methods.
 */
public final class MusicPhotoEditActivity extends BaseActivity implements View.OnClickListener, MusicView {
    public TextView fileNameText;
    public TextView useButton;
    public ImageView coverImage;
    public TextView volumeText;
    public RecyclerView listView;
    public View confirmView;
    public ImageView clearButton;
    public AnimationView coverView;
    public ItemAdapter adapter;
    public MusicPresenter presenter;

    /**
     * Starts true to match the player's default full volume, so the first toggle mutes it.
     */
    public boolean volumeOn = true;
    /**
     * Filled from the launching intent; it can be null when the extra is absent, and
     * submitSelection then stops early.
     */
    public String trackKey = "";
    public MediaPlayer mediaPlayer;
    /**
     * A local file the user picked; null means the current item's own path is played and
     * submitted.
     */
    public String selectedAudioPath;

    /**
     * Zero-based adapter position; analytics events report it plus one.
     */
    public int selectedPosition;
    public MusicItem currentItem;
    public Bitmap coverBitmap;
    /**
     * The item last shown in the preview, compared by title so that the same item is not rebuilt
     * and its playback is not restarted.
     */
    public MusicItem previewItem;
    /**
     * Set by the prepared listener; onResume restarts playback only after a prepare has completed.
     */
    public boolean playbackReady;
    public List<? extends MusicItem> items = new ArrayList<>();
    /**
     * Lookups of overlay views by id; only non-null results are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is bound before initViews because the item-click and reload listeners call
        // it. The player is created before loadItems, so a later prepareMediaPlayer finds it.
        super.onCreate(savedInstanceState);
        MusicPresenter p = new MusicPresenter();
        bindPresenter(p);
        presenter = p;

        initViews();
        initMediaPlayer();
        loadItems();

        Analytics.init(
                StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null
        );
    }

    @Override
    public int getLayoutId() {
        return cn.fenvolor.R.layout.activity_music_photo_edit;
    }

    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        if (mediaPlayer != null) {
            // This listener returns false, so the player also calls its completion listener after
            // this. It clears the picked file the same way the clear button does.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // a failed picked file falls back to the item's track; a failed track is not retried
                boolean pickedFailed = selectedAudioPath != null;
                if (fileNameText != null) {
                    // The right padding is set back to the left padding, which removes the extra
                    // end padding handleAudioSelection added beside the clear button.
                    fileNameText.setPadding(
                            fileNameText.getPaddingLeft(),
                            fileNameText.getPaddingTop(),
                            fileNameText.getPaddingLeft(),
                            fileNameText.getPaddingBottom()
                    );
                }
                if (clearButton != null) {
                    clearButton.setVisibility(View.GONE);
                }
                selectedAudioPath = null;
                if (fileNameText != null) {
                    fileNameText.setText(getString(cn.fenvolor.R.string.select_music));
                }
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                // Retries once from the item's own path: selectedAudioPath is now null, so
                // prepareMediaPlayer uses currentItem.
                if (pickedFailed) {
                    prepareMediaPlayer();
                }

                ToastUtils.showToast(this, getString(cn.fenvolor.R.string.music_play_failed));

                return false;
            });
        }
        if (mediaPlayer != null) {
            // Playback starts as soon as an asynchronous prepare finishes, so each prepareAsync
            // call in this class also starts the music.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();

                playbackReady = true;
            });
        }


        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }

    }

    public final void initViews() {
        fileNameText = findViewById(cn.fenvolor.R.id.tv_music_name);
        useButton = findViewById(cn.fenvolor.R.id.tv_use);
        coverImage = findViewById(cn.fenvolor.R.id.iv_close);
        volumeText = findViewById(cn.fenvolor.R.id.tv_volume);
        listView = findViewById(cn.fenvolor.R.id.rv_music);
        confirmView = findViewById(cn.fenvolor.R.id.view_confirm);
        clearButton = findViewById(cn.fenvolor.R.id.iv_clear);
        coverView = findViewById(cn.fenvolor.R.id.lav_cover);

        if (fileNameText != null) {
            fileNameText.setOnClickListener(this);
        }
        if (useButton != null) {
            useButton.setOnClickListener(this);
        }
        if (coverImage != null) {
            coverImage.setOnClickListener(this);
        }
        if (volumeText != null) {
            volumeText.setOnClickListener(this);
        }
        if (confirmView != null) {
            confirmView.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        if (coverView != null) {
            coverView.setOnClickListener(this);
        }

        // When an item is tapped, the position is stored before the presenter is called, so the
        // event logged next reports that tap. For example, the third item gives index 2, logged as
        // "3".
        ItemAdapter newAdapter = new ItemAdapter();
        newAdapter.setOnItemClickListener((v, i) -> {
            selectedPosition = i;
            MusicItem item = (MusicItem) adapter.getData(i);
            if (item != null) {
                MusicPresenter p = presenter;
                if (p != null) {
                    p.selectItem(item);
                }
            }
            trackEvent(StringDecoder.decode(""), String.valueOf(selectedPosition + 1));
            return Unit.INSTANCE;
        });

        adapter = newAdapter;

        if (listView != null) {
            listView.addItemDecoration(new SpacingDecoration(DensityUtils.toPx(this, 10f)));
        }
        if (listView != null) {
            listView.setAdapter(adapter);
        }

        trackKey = getIntent().getStringExtra(StringDecoder.decode(""));
        // A null bitmap is kept as null, and updatePreview then never runs. When a bitmap does
        // load, it also refreshes the preview for an item that was selected earlier.
        CoverLoader.load(this, trackKey, bitmap -> {
            coverBitmap = bitmap;

            if (bitmap == null) {
                return;
            }

            if (coverView != null) {
                coverView.setImageBitmap(bitmap);
            }

            updatePreview(currentItem);
        });

        ReloadStateView reloadStateView = (ReloadStateView) findViewCached(R.id.exception_layout);
        if (reloadStateView != null) {
            // Retrying from the error layout asks the presenter for the list again, the same as
            // loadItems.
            reloadStateView.setReloadOnclickListener(new ReloadStateView.ReloadListener() {
                @Override
                public void onReload() {
                    MusicPresenter p = presenter;
                    if (p != null) {
                        p.loadData();
                    }
                }
            });
        }
    }

    public final void loadItems() {
        MusicPresenter p = presenter;
        if (p != null) {
            p.loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Pauses before release. The adapter's selected index sits on its companion and outlives
        // this activity, so it is put back to 0.
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        if (isPlaying) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        ItemAdapter.Companion.setSelectedIndex(0);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Analytics.track(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066, null
        );

        // Back is ignored while the loading overlay is shown, so a running submitWithLoading
        // cannot be left by pressing back.
        LoadingStateView loadingView = (LoadingStateView) findViewCached(R.id.loading_layout);
        boolean isLoading = loadingView != null && loadingView.isShown();
        if (isLoading) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case cn.fenvolor.R.id.tv_music_name:
                pickAudio();
                // Reads the clear button before the picker returns, so it reflects whether a file
                // was already picked when the name was tapped.
                boolean hasAudio = clearButton != null && clearButton.getVisibility() == View.VISIBLE;
                if (hasAudio) {
                    trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
                } else {
                    trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
                }
                break;

            case cn.fenvolor.R.id.tv_use:
                submitWithLoading();
                trackEvent(StringDecoder.decode(""), String.valueOf(selectedPosition + 1));
                break;

            case cn.fenvolor.R.id.tv_volume:
                toggleVolume();
                break;

            case cn.fenvolor.R.id.view_confirm:
            case cn.fenvolor.R.id.lav_cover:
                trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
                submitSelection();
                break;

            case cn.fenvolor.R.id.iv_close:
                finish();
                trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
                break;

            case cn.fenvolor.R.id.iv_clear:
                // Drops the picked file and goes back to the item's own track. The player is reset
                // first, because prepareMediaPlayer expects to set a new data source.
                if (fileNameText != null) {
                    fileNameText.setPadding(
                            fileNameText.getPaddingLeft(),
                            fileNameText.getPaddingTop(),
                            fileNameText.getPaddingLeft(),
                            fileNameText.getPaddingBottom()
                    );
                }
                if (clearButton != null) {
                    clearButton.setVisibility(View.GONE);
                }
                selectedAudioPath = null;
                if (fileNameText != null) {
                    fileNameText.setText(getString(cn.fenvolor.R.string.select_music));
                }
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }

                prepareMediaPlayer();
                trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
                break;
        }
    }

    @Override
    public void onItemsLoaded(List<? extends MusicItem> musicItems) {
        if (adapter != null) {
            adapter.setItems(musicItems);
        }
        // The list is kept for submitSelection, which refuses to submit when it is null or empty.
        items = musicItems;

        ReloadStateView reloadStateView = (ReloadStateView) findViewCached(R.id.exception_layout);
        if (reloadStateView != null) {
            reloadStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemFinished(MusicItem item) {
        if (adapter != null) {
            adapter.setFinishedItem(item);
        }
    }

    @Override
    public void onItemStartLoading(MusicItem item) {
        if (adapter != null) {
            adapter.startLoading(item);
        }
    }

    @Override
    public void onItemSelected(MusicItem item) {
        if (adapter != null) {
            adapter.addItem(item);
        }
        currentItem = item;
        updatePreview(item);

        View previewPanel = findViewCached(R.id.ly_preview);
        if (previewPanel != null) {
            previewPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes per-item progress to the adapter; its range is set by the presenter.
     */
    @Override
    public void onItemLoading(MusicItem item, int progress) {
        if (adapter != null) {
            adapter.setLoadingItem(item, progress);
        }
    }

    @Override
    public void hideErrorState() {
        ReloadStateView reloadStateView = (ReloadStateView) findViewCached(R.id.exception_layout);
        if (reloadStateView != null) {
            reloadStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorState() {
        ReloadStateView reloadStateView = (ReloadStateView) findViewCached(R.id.exception_layout);
        if (reloadStateView != null) {
            reloadStateView.setVisibility(View.VISIBLE);
            reloadStateView.setLayoutState(ReloadStateView.State.ERROR);
        }
    }

    @Override
    public void showEmptyState() {
        ReloadStateView reloadStateView = (ReloadStateView) findViewCached(R.id.exception_layout);
        if (reloadStateView != null) {
            reloadStateView.setVisibility(View.VISIBLE);
            reloadStateView.setLayoutState(ReloadStateView.State.EMPTY);
        }
    }

    @Override
    public void showPermissionDialog() {
        // Confirming resets a cache entry through CacheUtils, and cancelling does nothing.
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setListener(new PermissionDialog.Listener() {
            @Override
            public void onConfirm() {
                CacheUtils.resetCache(MusicPhotoEditActivity.this, StringDecoder.decode(""));
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setMessage(cn.fenvolor.R.string.permission_message);
        dialog.setIcon(cn.fenvolor.R.drawable.ic_permission_tip);
        DialogHelper.show(dialog);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Always resets first. With no usable picked path and no current item, it leaves the player
     * idle and silent.
     */
    public final void prepareMediaPlayer() {
        try {
            MediaPlayer mp = mediaPlayer;
            if (mp == null) {
                return;
            }

            mp.reset();

            // a picked local file wins over the item's own track
            String path = selectedAudioPath;
            // Only a non-blank picked path counts; a blank one falls through to the item's path.
            if (path != null && !StringsKt.isBlank(path)) {
                mp.setDataSource(selectedAudioPath);
            } else {
                MusicItem item = currentItem;
                if (item == null) {
                    return;
                }
                mp.setDataSource(item.getPath());
            }

            mp.setLooping(true);

            try {
                // Failures from prepareAsync are dropped, so playback then simply never starts.
                mp.prepareAsync();
            } catch (Exception exception) {
            }
        } catch (Throwable throwable) {
            // Checked exceptions from setDataSource, such as an IOException, leave this method
            // unchecked instead of being swallowed.
            throw sneakyThrow(throwable);
        }
    }

    public final void pickAudio() {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        // Request code 1 is routed by onActivityResult to handleAudioSelection.
        startActivityForResult(intent, 1);
    }

    public final void toggleVolume() {
        // Flips the flag first, then sets the icon, label and player volume to match. Only turning
        // the sound on logs an event.
        boolean newState = !volumeOn;
        volumeOn = newState;

        if (newState) {
            Drawable drawable = ContextCompat.getDrawable(this, cn.fenvolor.R.drawable.ic_volume_on);
            if (drawable != null) {
                // Compound drawables need explicit bounds. The intrinsic size keeps the icon at
                // its natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            if (volumeText != null) {
                volumeText.setCompoundDrawables(drawable, null, null, null);
            }
            if (volumeText != null) {
                volumeText.setText(getString(cn.fenvolor.R.string.volume_on));
            }
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1f, 1f);
            }
            trackEventDefault(this, StringDecoder.decode(""), null, 2, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, cn.fenvolor.R.drawable.ic_volume_off);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            if (volumeText != null) {
                volumeText.setCompoundDrawables(drawable, null, null, null);
            }
            if (volumeText != null) {
                volumeText.setText(getString(cn.fenvolor.R.string.volume_off));
            }
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0f, 0f);
            }
        }
    }

    public final void submitSelection() {

        // Each guard returns silently, with no message to the user. In order, it needs a
        // connection, a non-blank trackKey, a loaded list and a current item.
        boolean isConnected = NetworkUtils.isConnected();
        if (!isConnected) {
            return;
        }

        String trackId = trackKey;
        boolean missingTrackId = trackId == null ? true : StringsKt.isBlank(trackId);
        if (missingTrackId) {
            return;
        }

        boolean hasNoItems = items == null || items.isEmpty();
        if (hasNoItems) {
            return;
        }

        MusicItem item = currentItem;
        if (item == null) {
            return;
        }

        // The track id is written on the current item even when a copy goes on to the import.
        item.setTrackId(trackKey);

        String audioPath = selectedAudioPath;
        if (audioPath == null) {
            audioPath = item.getPath();
        } else { // a picked file goes with a copy, so the item keeps its own track
            item = new MusicItem(item.title, item.url);
            item.setTrackId(trackKey);
        }

        // Writes the chosen path and reads it back for the empty check. A path of only spaces has
        // length above zero and passes this check.
        item.setPath(audioPath);
        String previousPath = item.getPath();

        boolean missingAudio = previousPath == null ? true : previousPath.length() == 0;
        if (missingAudio) {
            return;
        }

        FileImporter.start(this, item, StringDecoder.decode(""), true);
    }

    public final void trackEvent(String key, String value) {

        Analytics.track(StringDecoder.decode(""), null, key, null, null, null, null, null, null, null, value, null, null, null, null, null, null, 130042, null);

    }

    public final void updatePreview(MusicItem item) {
        // Items are treated as the same when their titles match, even if their paths differ, and
        // nothing is redone for them.
        boolean isSameItem = previewItem != null && item != null
                && TextUtils.equals(previewItem == null ? null : previewItem.title, item.title);
        if (isSameItem) {
            return;
        }

        Bitmap bitmap = coverBitmap;
        if (bitmap == null || item == null) {
            return;
        }

        boolean missingTitle = item.title == null ? true : StringsKt.isBlank(item.title);
        if (missingTitle) {
            return;
        }

        String path = item.getPath();
        boolean missingPath = path == null ? true : StringsKt.isBlank(path);
        if (missingPath) {
            return;
        }

        // previewItem is set before prepareMediaPlayer, so a repeat selection with the same title
        // does not restart the track.
        ImageLoader.load(coverView, item, bitmap);
        previewItem = item;

        prepareMediaPlayer();
    }

    public final void handleAudioSelection(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        try {
            // Reset before the new data source, since the player accepts one only from the idle
            // state.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }

            String pickedPath = FileUtils.getPathOrUri(this, uri);

            if (mediaPlayer != null) {
                // The player reads from the file descriptor. The try-with-resources closes the
                // stream once setDataSource returns.
                try (FileInputStream input = new FileInputStream(pickedPath)) {
                    mediaPlayer.setDataSource(input.getFD());
                }
            }
            // Stored only after setDataSource succeeds, so a file that fails to open leaves the
            // earlier pick unchanged.
            selectedAudioPath = pickedPath;

            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }

            try {
                if (mediaPlayer != null) {
                    mediaPlayer.prepareAsync();
                }
            } catch (Exception ignored) {
            }

            String path = selectedAudioPath;
            if (path == null) {
                return;
            }

            File file = new File(path);
            // A path that resolves to no existing file still plays, but the label and the clear
            // button are left unchanged.
            if (!file.exists()) {
                return;
            }

            String fileName = file.getName();
            boolean hasFileName = !TextUtils.isEmpty(fileName);
            if (!hasFileName) {
                return;
            }

            // The label shows the text before the first decoded separator, or the whole name when
            // the separator is absent. The trailing 6 and null only fill in Kotlin default
            // arguments.
            List<String> parts = StringSplitting.split(fileName, new String[]{StringDecoder.decode("")}, false, 0, 6, null);

            if (fileNameText != null) {
                fileNameText.setText(parts.get(0));
                // Adds end padding so the name text does not run under the clear button when it is
                // shown.
                int padding = (int) getResources().getDimension(cn.fenvolor.R.dimen.music_name_padding_end);

                if (fileNameText != null) {
                    fileNameText.setPadding(
                            fileNameText.getPaddingLeft(),
                            fileNameText.getPaddingTop(),
                            padding,
                            fileNameText.getPaddingBottom()
                    );
                }
            }

            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            Log.d(logTag, StringDecoder.decode(""), exception);
            // an unreadable pick is not kept: the earlier choice plays on
            prepareMediaPlayer();
        }
    }

    public final void handleCoverSelection(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful result opens the main screen with fixed flags. Result code 3 closes
            // this screen, and any other code does nothing.
            Intent intent = new Intent(this, Routes.Companion.mainActivityClass());
            intent.setFlags(67239936);
            startActivity(intent);
            return;
        }

        if (resultCode == 3) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 matches pickAudio. Unknown codes go on to the base class.
        if (requestCode == 1) {
            handleAudioSelection(resultCode, data);
            return;
        }

        if (requestCode == 2) {
            handleCoverSelection(resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean ready = playbackReady;
        if (!ready) {
            return;
        }

        try {
            // Waits half a second, with interruptions ignored, before resuming. Playback resumes
            // only after a prepare has completed once.
            Thread.sleep(500L);
        } catch (Exception exception) {
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        // Pauses only a player that is playing. super.onPause runs on both paths.
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        if (!isPlaying) {
            super.onPause();
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    public final void submitWithLoading() {
        LoadingStateView loadingView = (LoadingStateView) findViewCached(R.id.loading_layout);
        if (loadingView != null) {
            loadingView.showLoading(cn.fenvolor.R.string.loading);
        }

        // Wraps the dismissal of the loading overlay as a Kotlin Function0 for the submitter. When
        // it is invoked is decided by ItemPresenter.Submitter.
        final class LoadingDismissListener extends Lambda implements Function0 {
            public LoadingDismissListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                onDismiss();
                return Unit.INSTANCE;
            }

            public final void onDismiss() {
                LoadingStateView loadingView = (LoadingStateView) findViewCached(R.id.loading_layout);
                if (loadingView != null) {
                    loadingView.dismiss();
                }
            }
        }

        // Hands over the raw current item, the picked path and the trackKey without the checks
        // submitSelection makes, so any of them may be null here.
        ItemPresenter.Submitter.submit(this, currentItem, selectedAudioPath, trackKey, new LoadingDismissListener());
    }

    public View findViewCached(int id) {
        // A cache hit skips findViewById. A miss is not stored, so a view that is missing now is
        // searched for again on the next call.
        View cachedView = (View) viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        }

        View foundView = findViewById(id);
        if (foundView != null) {
            viewCache.put(id, foundView);
        }

        return foundView;
    }

    /**
     * Mask bit 2 drops the value. Every call in this class passes 2, so those events are logged
     * with a null value.
     */
    public static void trackEventDefault(MusicPhotoEditActivity musicPhotoEditActivity, String key, String value, int mask, Object marker) {
        // bit 1 of the mask marks the value as left out
        if ((mask & 2) != 0) {
            value = null;
        }
        musicPhotoEditActivity.trackEvent(key, value);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * The trackKey passes through an intent extra, which initViews reads back with the same
         * decoded key.
         */
        public final void launch(Context context, String trackKey) {
            Intent intent = new Intent(context, MusicPhotoEditActivity.class);
            intent.putExtra(StringDecoder.decode(""), trackKey);
            context.startActivity(intent);
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker defaults) {
            this();
        }
    }

    /**
     * Adds edge spacing only. The first item gets left spacing and the last item gets right
     * spacing. With 5 items, position 0 gets the left inset and position 4 gets the right inset. A
     * single item returns early at position 0, so it gets no right inset.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = spacing;
                return;
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                Intrinsics.checkNotNull(parent.getAdapter());
                int itemCount = adapter.getItemCount();
                if (position == itemCount - 1) {
                    outRect.right = spacing;
                }
            }
        }
    }

    public static final String logTag = StringDecoder.decode("");
    /**
     * Shared instance for starting this activity from elsewhere without creating a Launcher.
     */
    public static final Launcher Companion = new Launcher(null);
}

/*
 * Runs a photo editing screen: it loads an image into the editor view, opens adjustment tools from
 * a tool panel, records each confirmed adjustment as a history entry for undo and redo, and saves
 * the result. Image decoding runs on a private single-thread executor and hands a mutable copy
 * back on the UI thread, where the first snapshot becomes the baseline history state. initViews
 * must run before any other method because it binds every view field, registers the shared tool
 * listener and then builds the tool panel. Saving captures the sticker layer twice, writes one
 * capture to a file and exports the other on a background task, then reports both paths to the
 * callback on the UI thread.
 */
package app.core.photo.edit.editor.panel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.util.common.graphics.bitmap.BitmapUtils;
import app.core.photo.common.util.ScreenUtils;
import li.protect.strings.runtime.StringDecoder;
import app.core.photo.edit.editor.base.BaseEditorPanel;
import app.core.photo.edit.editor.base.EditorPanelCallback;
import app.core.photo.edit.editor.base.ToolListener;
import app.core.photo.edit.editor.session.EditSession;
import app.core.photo.edit.editor.tool.RendererTool;
import app.core.photo.edit.menu.item.toggle.ToggleMenuItem;
import app.core.photo.edit.model.history.EditState;
import app.core.photo.edit.model.history.HistoryItem;
import app.core.photo.edit.model.history.change.EditChange;
import app.core.photo.edit.model.menu.OnMenuItemClickListener;
import app.core.photo.edit.render.RenderSnapshot;
import app.core.photo.edit.render.export.ImageExporter;
import core.common.base.lib.analytics.EventLogger;
import app.core.photo.edit.util.ClickGuard;
import app.base.core.util.storage.FileUtils;
import app.core.photo.edit.util.MediaStoreUtils;
import app.editor.core.util.ToastUtils2;
import li.imaging.lib.effects.color.model.ColorAdjustment;
import app.menu.data.ItemInfo;
import app.menu.item.MenuItem;
import app.menu.panel.ItemPanel;
import app.sticker.core.view.listener.OnBitmapCapturedListener;

import fenvolor.EditorOverlayLayout;
import fenvolor.PhotoEditorView;

public class EditorPanel extends BaseEditorPanel<EditorPanelCallback> {

    /**
     * Used as the context for file paths, media store inserts, broadcasts and export.
     */
    public Activity activity;
    public EditSession session;
    /**
     * Chooses the save icon in initViews and which path and media store steps saveBitmapToFile
     * uses.
     */
    public boolean saveToAlbum;
    /**
     * Single worker, so image loads run one at a time and in order; onDestroy shuts it down and
     * clears it.
     */
    public ExecutorService executor;
    public boolean isSaving = false;

    public EditorOverlayLayout toolbarView;
    public View closeButton;
    public View previewButton;
    public FrameLayout toolContainer;
    public ImageView undoButton;
    public ImageView redoButton;

    public ImageView saveButton;
    public ImageView saveBadge;
    public TextView saveText;
    public PhotoEditorView photoView;
    public ToolPanel toolPanel;
    /**
     * Written on the background save task and read in its UI-thread continuation.
     */
    public String exportedPath;

    public EditorPanel(Activity activity, EditSession session, boolean saveToAlbum) {
        this.activity = activity;
        this.session = session;
        this.saveToAlbum = saveToAlbum;
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qs;
    }

    /**
     * Decodes only the bounds first so the target size can be chosen without loading pixels, then
     * loads through Glide with disk and memory caches off, so each call reads the file again. Any
     * exception is swallowed and yields null, and the listener is always called on the UI thread,
     * with either a mutable ARGB_8888 copy or null.
     */
    public final void loadBitmapAsync(final String path, final OnBitmapLoadedListener listener) {
        Task.call(() -> {
            Bitmap bitmap = null;

            try {
                Point point = ScreenUtils.getScreenSize(photoView.getContext());

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);

                // Limit the width to 1.5x the screen width; Integer.MIN_VALUE keeps the original size
                int targetheight = 0;
                int targetWidth = 0;
                // Example: a 1080-pixel-wide screen gives a limit of 1620; a 4000x3000 image then
                // gets width 1620 and height 3000*1620/4000 = 1215, keeping the aspect ratio.
                point.x = point.x * 3 / 2;
                if (options.outWidth > point.x) {
                    targetWidth = point.x;
                    targetheight = options.outHeight * targetWidth / options.outWidth;
                } else if (options.outHeight > point.y) {
                    targetheight = options.outHeight;
                    targetWidth = options.outWidth * targetheight / options.outHeight;
                } else {
                    targetheight = Integer.MIN_VALUE;
                    targetWidth = Integer.MIN_VALUE;
                }
                bitmap = Glide.with(photoView.getContext())
                    .asBitmap()
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .submit(targetWidth, targetheight)
                    .get();
            } catch (Exception ignored) {
            }

            return bitmap;
        }, executor).continueWith(task -> {
            Bitmap bitmap = task.getResult();
            if (bitmap != null) {
                // The copy is ARGB_8888 and mutable, so the editor can draw on it.
                listener.onResult(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            } else {
                listener.onResult(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Clicking the item that is already selected only flips it when it is a toggle; any other item
     * opens only when it has item info and a background bitmap is loaded. Opening collapses the
     * panel, shows all controls and logs an event for the tool ids 41001 to 41008.
     */
    public final void initToolPanel() {
        toolPanel = new ToolPanel(session);
        toolPanel.setOnMenuItemClickListener((OnMenuItemClickListener) item -> {
            if (item == null) return;

            if (toolPanel.isSelected(item)) {
                if (item instanceof ToggleMenuItem) {
                    ((ToggleMenuItem) item).toggle();
                }
            } else {
                ItemInfo itemInfo = item.getItemInfo();
                if (itemInfo == null) return;
                if (photoView.getBackgroundBitmap() == null) return;

                toolPanel.collapse();
                int itemId = itemInfo.id;
                updateControlsVisibility(true, true, true);
                toolPanel.openItem(item);
                String eventName = null;
                switch (itemInfo.id) {
                    case 41001:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41002:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41003:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41004:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41005:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41006:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41007:
                        eventName = StringDecoder.decode("");
                        break;
                    case 41008:
                        eventName = StringDecoder.decode("");
                        break;
                    default:
                        break;
                }
                if (eventName != null) {
                    trackEvent(eventName);
                }
            }
        });
        // Uses rootView, so this must run after the layout is inflated; initViews calls it last
        // for that reason.
        toolContainer.addView(toolPanel.createView(LayoutInflater.from(rootView.getContext())));
        session.attachToolPanel(toolPanel);
    }

    @Override
    public void initViews() {
        toolbarView = (EditorOverlayLayout) rootView.findViewById(R.id.a7p);
        redoButton = (ImageView) rootView.findViewById(R.id.b42);
        redoButton.setOnClickListener(clickListener);
        undoButton = (ImageView) rootView.findViewById(R.id.ahl);
        undoButton.setOnClickListener(clickListener);
        closeButton = rootView.findViewById(R.id.dc);
        closeButton.setOnClickListener(clickListener);
        previewButton = rootView.findViewById(R.id.b6l);
        previewButton.setOnTouchListener(previewTouchListener);
        saveButton = (ImageView) rootView.findViewById(R.id.alw);
        // The save icon depends on saveToAlbum; the save text starts hidden and only the icon is
        // shown.
        if (saveToAlbum) {
            saveButton.setImageResource(R.drawable.aa8);
        } else {
            saveButton.setImageResource(R.drawable.ae3);
        }
        saveText = (TextView) rootView.findViewById(R.id.am0);
        saveBadge = (ImageView) rootView.findViewById(R.id.a13);

        saveButton.setOnClickListener(clickListener);
        saveText.setOnClickListener(clickListener);

        saveText.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);

        photoView = (PhotoEditorView) rootView.findViewById(R.id.m5);

        toolContainer = (FrameLayout) rootView.findViewById(R.id.abv);

        registerHistoryListeners();


        initToolPanel();
    }

    // Preview mode stays on while the button is pressed
    public View.OnTouchListener previewTouchListener = (view, event) -> {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                photoView.setPreviewMode(true);
                trackEvent(StringDecoder.decode(""));
            }
            break;
            case MotionEvent.ACTION_UP: {
                photoView.setPreviewMode(false);
            }
            break;
        }
        return true;
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dc:
                    // onBackPressed returns true only when no overlay or tool item is open, so
                    // this first press may just close an open tool.
                    if (onBackPressed()) {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                    break;
                case R.id.ahl: {
                    // undo and redo return null when there is nothing to apply, and
                    // applyHistoryItem ignores null.
                    HistoryItem bean = session.getHistory().undo();
                    applyHistoryItem(bean, false);
                    trackEvent(StringDecoder.decode(""));
                }
                break;
                case R.id.b42: {
                    HistoryItem bean = session.getHistory().redo();
                    applyHistoryItem(bean, true);
                    trackEvent(StringDecoder.decode(""));
                }
                break;
                case R.id.alw:
                case R.id.am0: {
                    // Save does nothing until an image has loaded.
                    if (photoView.getBackgroundBitmap() == null) {
                        return;
                    }
                    save(false);
                    trackEvent(StringDecoder.decode(""));
                }
                break;
            }
        }
    };

    /**
     * Only entries of type 101 are handled; any other type is ignored. Undo restores the change's
     * before state and redo its after state, which becomes the history's current state and is
     * pushed to the view and, when it is a RendererTool, to the open tool so its controls match.
     */
    public final void applyHistoryItem(HistoryItem bean, boolean isRedo) {
        if (bean == null) {
            return;
        }
        if (bean.type == 101) {
            EditChange change = bean.change;
            EditState state;
            if (isRedo) {
                state = change.after;
            } else {
                state = change.before;
            }
            session.getHistory().currentState = state;
            photoView.setEditRendererBean(state.snapshot.rendererBean);

            if (toolPanel.getCurrentTool() instanceof RendererTool) {
                ((RendererTool) toolPanel.getCurrentTool()).applyRendererBean(state.snapshot.rendererBean);
            }

            updateUndoRedoState();
            return;
        }
    }

    /**
     * An empty path shows only the close button. Otherwise the save button shows at once and undo
     * and redo appear when the load finishes, after which a snapshot of the loaded image becomes
     * the baseline state that the first undo returns to.
     */
    public void setImagePath(final String path) {
        if (TextUtils.isEmpty(path)) {
            updateControlsVisibility(true, false, false);
        } else {
            updateControlsVisibility(true, false, true);
            loadBitmapAsync(path, bitmap -> {
                photoView.setBitmap(bitmap);
                updateControlsVisibility(true, true, true);
                updateUndoRedoState();
                photoView.refresh();

                RenderSnapshot snapshot = photoView.takeSnapshot("");
                session.getHistory().currentState = EditState.of(snapshot);
            });
        }
    }

    /**
     * Three guards stop a save: a click too soon after the last one, a save already running, or a
     * storage status of 2, which shows a toast. Two captures are chained on the view's message
     * queue: the one with the flag true is saved to a file and the one with false is passed to
     * ImageExporter, both on a background task.
     */
    public final void save(boolean postcard) {
        if (!ClickGuard.canClick()) {
            return;
        }
        if (isSaving) {
            return;
        }

        if (FileUtils.getStorageStatus() == 2) {
            ToastUtils2.show(rootView.getContext(), R.string.a1j);
            return;
        }

        setStickerVisible(true, bitmap -> setStickerVisible(false, bitmap1 -> Task.callInBackground(() -> {
            String path = saveBitmapToFile(bitmap);
            exportedPath = ImageExporter.export(activity, bitmap1, false);
            // Cleared before the continuation runs, so a new save can start while onSaved is still
            // pending.
            isSaving = false;
            return path;
        }).continueWith(task -> {
            // task.getResult() is the path from saveBitmapToFile and exportedPath the path from
            // ImageExporter.
            callback.onSaved(task.getResult(), exportedPath);
            return null;
        }, Task.UI_THREAD_EXECUTOR), 0), 0);
    }

    /**
     * Both branches save at quality 100 to a new unique path and return it. Only the branch taken
     * when saveToAlbum is false also inserts the file into the media store, with its width and
     * height, and sends a broadcast carrying the file URI.
     */
    public final String saveBitmapToFile(Bitmap bitmap) {
        if (saveToAlbum) {
            String path = FileUtils.createUniqueOutputPath(activity, StringDecoder.decode(""));
            BitmapUtils.saveBitmap(activity, bitmap, path, 100);
            return path;
        }
        String path = FileUtils.createUniqueSavePath(activity, StringDecoder.decode(""));
        BitmapUtils.saveBitmap(activity, bitmap, path, 100);
        File file = new File(path);
        MediaStoreUtils.insertImage(file, activity, bitmap.getWidth(), bitmap.getHeight(), 0);
        activity.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(file)));
        return path;
    }

    /**
     * Posts the capture onto the view's queue after delay milliseconds and passes the flag and
     * listener to the sticker layout's captureBitmap.
     */
    public void setStickerVisible(final boolean visible, final OnBitmapCapturedListener listener, int delay) {
        photoView.postDelayed(() -> {
            photoView.getStickerLayout().captureBitmap(visible, listener);
        }, delay);
    }

    public final void setViewVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        // INVISIBLE keeps the view's space in the layout, so the toolbar does not shift when
        // buttons hide.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The close button follows visible, save follows showSave, and undo and redo follow
     * showUndoRedo.
     */
    public final void updateControlsVisibility(boolean visible, boolean showUndoRedo, boolean showSave) {
        setViewVisible(closeButton, visible);
        setViewVisible(saveButton, showSave);
        // The badge is hidden with the save button but is never shown again here.
        if (!showSave && saveBadge != null) {
            saveBadge.setVisibility(View.INVISIBLE);
        }
        setViewVisible(undoButton, showUndoRedo);
        setViewVisible(redoButton, showUndoRedo);
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (toolbarView != null) {
            if (toolbarView.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        if (toolPanel != null) {
            MenuItem openedItem = toolPanel.getOpenedItem();
            if (openedItem != null) {
                ((ItemPanel) openedItem.getPanel()).close();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        if (toolPanel != null) {
            toolPanel.onResume();
        }
    }

    public final void registerHistoryListeners() {
        // One listener is shared by the eight tool ids 41001 to 41008. Only onConfirm changes
        // history: it takes a snapshot of the view, pushes it as a new entry and refreshes the
        // buttons. Cancel, reset and close do nothing here.
        ToolListener listener = new ToolListener() {
            @Override
            public void setEditRendererBean(ColorAdjustment bean) {
                photoView.setEditRendererBean(bean);
            }

            @Override
            public ColorAdjustment getEditRendererBean() {
                return photoView.getEditRendererBean();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onConfirm() {
                if (toolPanel != null) {
                    toolPanel.onToolConfirmed();

                    RenderSnapshot snapshot = photoView.takeSnapshot("");
                    HistoryItem history = HistoryItem.create(session.getHistory(), snapshot);
                    session.getHistory().push(history);

                    updateUndoRedoState();
                }
            }

            @Override
            public void close() {

            }
        };
        session.registerToolListener(41001, listener);
        session.registerToolListener(41002, listener);
        session.registerToolListener(41003, listener);
        session.registerToolListener(41004, listener);
        session.registerToolListener(41005, listener);
        session.registerToolListener(41006, listener);
        session.registerToolListener(41007, listener);
        session.registerToolListener(41008, listener);
    }

    public void trackEvent(String key) {
        // Logs under one fixed category with the given key as the event, passing null for the
        // remaining arguments.
        EventLogger.logEvent(StringDecoder.decode(""), key, null, null, null);
    }

    /**
     * Each button is enabled at full opacity when its action is possible and disabled at half
     * opacity otherwise.
     */
    public final void updateUndoRedoState() {
        if (session.getHistory().canUndo()) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1.0f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.5f);
        }
        if (session.getHistory().canRedo()) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1.0f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.5f);
        }
    }


    /**
     * Called on the UI thread with a mutable copy of the loaded image, or null when loading
     * failed.
     */
    public interface OnBitmapLoadedListener {
        void onResult(Bitmap bitmap);
    }
}

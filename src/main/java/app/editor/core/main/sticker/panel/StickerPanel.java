package app.editor.core.main.sticker.panel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.Task;

import cn.fenvolor.R;

import app.editor.core.main.sticker.listener.BitmapListener;
import app.photo.editor.base.util.display.DisplayUtils;
import fenvolor.StickerEditView;
import li.app.editor.core.file.store.model.ref.FileRef;
import li.app.editor.core.ui.contract.FilePageView;
import li.base.panel.BasePanel;

/**
 * The sticker panel of the photo editor: it lists the stickers of a page; picking one adds it to
 * the photo, Apply draws the stickers into the photo and Close drops them. Its presenter is the
 * page callback, which does the work on the edit view.
 */
public class StickerPanel extends BasePanel<FilePageView> {
    /** Whether the stickers of the photo changed since it was saved. */
    public static class EditState {
        public boolean stickersChanged;
    }

    public final Activity activity;
    public final StickerEditView editView;
    public final String sourceName;
    public final List<FileRef> stickers = new ArrayList<>();
    public final Map<String, FileRef> unsavedStickers = new HashMap<>();
    public final EditState editState = new EditState();
    public LinearLayout itemsView;
    public int mode;
    public int tab;

    public StickerPanel(Activity activity, StickerEditView editView, String sourceName) {
        this.activity = activity;
        this.editView = editView;
        this.sourceName = sourceName;
        setPresenter(new StickerPanel$PageCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.editor_sticker_panel;
    }

    @Override
    public void initViews() {
        itemsView = root.findViewById(R.id.sticker_items);
        root.findViewById(R.id.sticker_close).setOnClickListener(v -> presenter.close());
        root.findViewById(R.id.sticker_apply).setOnClickListener(v -> presenter.dispose());
        int size = DisplayUtils.dpToPx(activity, 56);
        for (FileRef ref : stickers) {
            ImageView item = new ImageView(activity);
            item.setContentDescription(ref.getId());
            item.setBackgroundResource(R.color.editor_sticker_item);
            item.setOnClickListener(v -> presenter.addPage(ref));
            itemsView.addView(item, new LinearLayout.LayoutParams(size, size));
        }
        active = true;
    }

    /** Shows the page of stickers of a tab below the photo. */
    public void open(ViewGroup container, int tab, List<FileRef> items) {
        this.tab = tab;
        stickers.clear();
        stickers.addAll(items);
        show(container);
        presenter.goToPage(tab);
    }

    public static StickerEditView getEditView(StickerPanel panel) {
        return panel.editView;
    }

    public static Activity getHostActivity(StickerPanel panel) {
        return panel.activity;
    }

    public static View getContentView(StickerPanel panel) {
        return panel.root;
    }

    public static View getPanelView(StickerPanel panel) {
        return panel.itemsView;
    }

    /** The photo's bottom margin while the panel is up: the panel's height. */
    public static int getBaseBottomMargin(StickerPanel panel) {
        return panel.activity.getResources().getDimensionPixelSize(R.dimen.editor_sticker_panel_height);
    }

    public static String getSourceName(StickerPanel panel) {
        return panel.sourceName;
    }

    public static void setMode(StickerPanel panel, int mode) {
        panel.mode = mode;
    }

    public static void hideStickerPage(StickerPanel panel) {
        panel.hide();
    }

    public static String getAddStatsKey(StickerPanel panel) {
        return panel.sourceName + "_add";
    }

    public static String getApplyStatsKey(StickerPanel panel) {
        return panel.sourceName + "_apply";
    }

    public static String getCloseStatsKey(StickerPanel panel) {
        return panel.sourceName + "_close";
    }

    public static String getResetStatsKey(StickerPanel panel) {
        return panel.sourceName + "_reset";
    }

    /** Draws the stickers into the photo. */
    public static void saveStickers(StickerPanel panel) {
        panel.editView.applyStickers();
    }

    /** Loads a sticker's picture (file path, file: or http(s) url) off the main thread; null when it can't be read. */
    public static void loadBitmap(StickerPanel panel, String url, BitmapListener listener) {
        Task.callInBackground(() -> {
            if (url == null) {
                return null;
            }
            boolean remote = url.startsWith("http://") || url.startsWith("https://");
            String path = url.startsWith("file://") ? url.substring(7) : url;
            try (InputStream in = new BufferedInputStream(remote ? new URL(url).openStream() : new FileInputStream(path))) {
                return BitmapFactory.decodeStream(in);
            }
        }).continueWith(task -> {
            Bitmap bitmap = task.isFaulted() ? null : task.getResult();
            listener.onBitmapReady(bitmap);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}

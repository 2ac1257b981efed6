/*
 * Drives the watermark panel of the image editor through one static instance. It builds the item
 * groups (stickers, images, texts) and caches them in a shared map, adding saved local file paths
 * read from preferences. It turns taps into watermark layers on the StickerView, routes through
 * the text editor or the image picker when needed, and shows an unlock dialog for paid sources.
 * init must be called first to supply the context, sticker view, host and analytics info, and
 * onDestroyed releases them. updateSelection records a snapshot of the selection and layer matrix,
 * and restoreLayerState later compares against that snapshot and puts it back.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import cn.fenvolor.R;

import com.abc.camera.text.TextEditorActivity;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.core.model.analytics.AnalysisParams;
import app.common.core.model.text.style.TextInfo;
import app.dialog.core.vip.unlock.ui.UnlockDialog;
import app.dialog.core.vip.unlock.ui.UnlockDialogFactory;
import app.editor.base.config.FeatureFlags;
import app.editor.base.main.AppContext;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.editor.base.main.sticker.StickerView;
import app.editor.image.core.layer.item.TileLayer;
import app.editor.image.core.layer.item.TransformableItem;
import app.editor.base.main.tracking.EventTracker;
import li.app.editor.core.ui.contract.FileBrowserView;
import app.editor.base.main.ui.host.EditorHost;
import app.editor.base.toast.ToastUtils2;
import app.editor.base.util.DensityUtil;
import app.font.core.load.typeface.FontLoader;

import fenvolor.ShareHelper;

/**
 * Every piece of state is static, so all editor screens share one selection and one group cache,
 * whether they go through INSTANCE or through the static methods.
 */
public final class CutoutController {

    public static final CutoutController INSTANCE = new CutoutController();

    /**
     * Set by init and cleared by onDestroyed. Methods that need an activity return early unless
     * this is a FragmentActivity.
     */
    public static Context context;
    public static EditorHost editorHost;
    public static StickerView stickerView;
    /**
     * Analytics fields (entry, module, page) attached to every tracked event. Each read is
     * null-checked, so events still fire with null fields when this is absent.
     */
    public static AnalysisParams selectedInfo;

    /**
     * The id recorded by updateSelection. restoreLayerState compares it with the active layer's
     * item, and onItemClicked uses it to decide whether to show the pro tip.
     */
    public static String selectedId;
    public static String selectedGroup;
    /**
     * The item waiting for a follow-up: a text editor result, the unlock dialog, or savePreset.
     * onItemClicked and clearSelection set it back to null.
     */
    public static CutoutOptions selectedItem;
    /**
     * True when updateSelection was last called with null. restoreLayerState compares it against
     * the active layer's flipped flag.
     */
    public static boolean noSelection;
    /**
     * Copied from the layer's matrixChanged flag by captureMatrixChanged and returned by
     * isNoSelection.
     */
    public static boolean layerLocked;

    public static final String TEXT_GROUP_NAME;
    public static final String STICKER_GROUP_NAME;
    public static final String IMAGE_GROUP;

    public static final String TAG_TEXT_KEY;
    public static final String TAG_STICKER_KEY;

    public static final String PREF_ITEMS_KEY;
    public static final String PREF_NAMES_KEY;
    public static final String PREF_INDEX_PREFIX;
    public static final String SEPARATOR;

    /**
     * Invoked from onConfirmClicked before the account page opens.
     */
    public static Function0<Unit> onDoneCallback;
    /**
     * Invoked only from onCloseClicked. The pending selectedItem is left as it was.
     */
    public static Function0<Unit> onCloseCallback;

    /**
     * Path of the file item being replaced. setPendingText sets it, onItemClicked clears it for a
     * fresh add, and addLocalFile chooses replace or insert by whether it is blank.
     */
    public static String pendingText;

    /**
     * Insertion order is kept, so groups are listed as stickers, images, texts in the order the
     * init methods put them. Saved files are added at the front of the sticker list.
     */
    public static final LinkedHashMap<String, List<CutoutOptions>> groups = new LinkedHashMap<>();
    /**
     * Snapshot of the nine values of the layer's 3x3 matrix, filled by updateSelection and written
     * back by restoreLayerState.
     */
    public static final float[] matrixValues = new float[9];

    /**
     * The preferences are opened only on first getPrefs call, through PrefsProvider.
     */
    public static final Lazy<SharedPreferences> prefs =
            LazyKt.lazy(PrefsProvider.INSTANCE);

    /**
     * Whichever of getGroups and getFullGroups fills the shared map first decides its contents.
     * The other getter returns that same cache until pruneMissingFiles clears it.
     */
    public final Map<String, List<CutoutOptions>> getGroups() {
        // Runs before the cache check, so a saved file that vanished forces a rebuild on this
        // call.
        pruneMissingFiles();

        if (!groups.isEmpty()) {
            return groups;
        }

        // Built-in entries go in first, so loadLocalFiles can find the sticker list and put saved
        // files in front of them.
        initDefaultGroups();

        String saved = getPrefs().getString(PREF_ITEMS_KEY, "");
        if (saved == null || StringsKt.isBlank(saved)) return groups;

        loadLocalFiles(saved);
        return groups;
    }

    /**
     * Same flow as getGroups, but with the larger built-in set from initFullGroups.
     */
    public final Map<String, List<CutoutOptions>> getFullGroups() {
        pruneMissingFiles();

        if (!groups.isEmpty()) {
            return groups;
        }

        initFullGroups();

        String saved = getPrefs().getString(PREF_ITEMS_KEY, "");
        if (saved == null || StringsKt.isBlank(saved)) return groups;

        loadLocalFiles(saved);
        return groups;
    }

    /**
     * Fills the groups with one sticker action entry, three resource images and two text entries.
     * Any list already stored under these names is replaced.
     */
    public final void initDefaultGroups() {
        CutoutOptions addSticker = new CutoutOptions(
                ItemType.FILE, 0, 0, ItemSource.LIMITED, 6, null
        );
        // TAG_STICKER_KEY marks this entry as an action. onItemClicked treats its id as a request
        // to remove the watermark, not as a sticker to place.
        addSticker.setId(TAG_STICKER_KEY);
        addSticker.setEditState(1);
        addSticker.setGroup(STICKER_GROUP_NAME);

        groups.put(STICKER_GROUP_NAME,
                CollectionsKt.arrayListOf(addSticker));

        List<CutoutOptions> images = new ArrayList<>();

        CutoutOptions image100 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apu,
                R.drawable.apu,
                null,
                8,
                null
        );
        image100.setId(StringDecoder.decode(""));
        image100.setGroup(IMAGE_GROUP);
        images.add(image100);

        CutoutOptions image60 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apv,
                R.drawable.apv,
                null,
                8,
                null
        );
        image60.setId(StringDecoder.decode(""));
        image60.setGroup(IMAGE_GROUP);
        images.add(image60);

        CutoutOptions image30 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apw,
                R.drawable.apw,
                null,
                8,
                null
        );
        image30.setId(StringDecoder.decode(""));
        image30.setGroup(IMAGE_GROUP);
        images.add(image30);

        groups.put(IMAGE_GROUP, images);

        List<CutoutOptions> texts = new ArrayList<>();

        CutoutOptions t1 = new CutoutOptions(ItemType.TEXT, 0, 0, null, 14, null);
        t1.setId(StringDecoder.decode(""));
        t1.setGroup(TEXT_GROUP_NAME);
        texts.add(t1);

        CutoutOptions t2 = new CutoutOptions(ItemType.TEXT, 0, 0, null, 14, null);
        t2.setId(StringDecoder.decode(""));
        t2.setGroup(TEXT_GROUP_NAME);
        texts.add(t2);

        groups.put(TEXT_GROUP_NAME, texts);
    }

    /**
     * Like initDefaultGroups, with two differences. The sticker group also gets a TAG_TEXT_KEY
     * entry that opens the image picker. The text group gets a third, VIP entry.
     */
    public final void initFullGroups() {
        CutoutOptions sticker1 = new CutoutOptions(
                ItemType.FILE,
                0,
                0,
                ItemSource.VIP,
                6,
                null
        );
        sticker1.setId(TAG_TEXT_KEY);
        sticker1.setEditState(1);
        sticker1.setGroup(STICKER_GROUP_NAME);

        CutoutOptions sticker2 = new CutoutOptions(
                ItemType.FILE,
                0,
                0,
                ItemSource.LIMITED,
                6,
                null
        );
        sticker2.setId(TAG_STICKER_KEY);
        sticker2.setEditState(1);
        sticker2.setGroup(STICKER_GROUP_NAME);

        groups.put(STICKER_GROUP_NAME,
                CollectionsKt.arrayListOf(sticker1, sticker2));

        List<CutoutOptions> images = new ArrayList<>();

        CutoutOptions image100 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apu,
                R.drawable.apu,
                null,
                8,
                null
        );
        image100.setId(StringDecoder.decode(""));
        image100.setGroup(IMAGE_GROUP);
        images.add(image100);

        CutoutOptions image60 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apv,
                R.drawable.apv,
                null,
                8,
                null
        );
        image60.setId(StringDecoder.decode(""));
        image60.setGroup(IMAGE_GROUP);
        // The second and third images are added only when the extra styles feature is on, so the
        // image group may hold one entry.
        if (AppContext.isEnabled(AppContext.Feature.EXTRA_STYLES)) {
            images.add(image60);
        }

        CutoutOptions image30 = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apw,
                R.drawable.apw,
                null,
                8,
                null
        );
        image30.setId(StringDecoder.decode(""));
        image30.setGroup(IMAGE_GROUP);
        if (AppContext.isEnabled(AppContext.Feature.EXTRA_STYLES)) {
            images.add(image30);
        }

        groups.put(IMAGE_GROUP, images);

        List<CutoutOptions> texts = new ArrayList<>();

        CutoutOptions t1 = new CutoutOptions(ItemType.TEXT, 0, 0, null, 14, null);
        t1.setId(StringDecoder.decode(""));
        t1.setGroup(TEXT_GROUP_NAME);
        texts.add(t1);

        CutoutOptions t2 = new CutoutOptions(ItemType.TEXT, 0, 0, null, 14, null);
        t2.setId(StringDecoder.decode(""));
        t2.setGroup(TEXT_GROUP_NAME);
        texts.add(t2);

        CutoutOptions t3 = new CutoutOptions(
                ItemType.TEXT,
                0,
                0,
                ItemSource.VIP,
                6,
                null
        );
        t3.setId(StringDecoder.decode(""));
        t3.setEditState(1);
        t3.setGroup(TEXT_GROUP_NAME);
        texts.add(t3);

        groups.put(TEXT_GROUP_NAME, texts);
    }

    /**
     * Builds a VIP file item for each saved path that still exists and puts them, in saved order,
     * in front of the sticker group's built-in entries.
     */
    public final void loadLocalFiles(String savedList) {
        List<CutoutOptions> items = new ArrayList<>();
        int index = 0;

        // The index counts every path, missing or not, so an id suffix keeps the path's position.
        // With three saved paths and the second one gone, the two items get suffixes 0 and 2.
        for (String path : StringsKt.split(savedList, new String[]{SEPARATOR}, false, 0)) {
            if (new File(path).exists()) {
                CutoutOptions item = new CutoutOptions(
                        ItemType.FILE,
                        0,
                        0,
                        ItemSource.VIP,
                        6,
                        null
                );
                item.setId(StringDecoder.decode("") + index);
                item.setPath(path);
                item.setEditState(1);
                item.setGroup(STICKER_GROUP_NAME);
                items.add(item);
            }
            index++;
        }

        if (!items.isEmpty()) {
            // Assumes an init method has already created the sticker group. getGroups and
            // getFullGroups always call one before this.
            List<CutoutOptions> list = groups.get(STICKER_GROUP_NAME);
            list.addAll(0, items);
            groups.put(STICKER_GROUP_NAME, list);
        }
    }

    // Drops the cached groups when any saved local file no longer exists.
    public final void pruneMissingFiles() {
        // A blank or absent saved list means there is nothing to check, and the cache stays as it
        // is.
        String saved = getPrefs().getString(PREF_ITEMS_KEY, "");
        if (saved == null || StringsKt.isBlank(saved)) {
            return;
        }

        List<String> paths =
                StringsKt.split(saved, new String[]{SEPARATOR}, false, 0);

        int missing = 0;
        for (String path : paths) {
            if (!new File(path).exists()) {
                missing++;
            }
        }

        // One missing path is enough to clear the whole map. The next getGroups or getFullGroups
        // then rebuilds it and skips the missing files.
        if (missing > 0) {
            groups.clear();
        }
    }

    /**
     * Returns the text saved for an item id, or an empty string when none was saved. onItemClicked
     * treats that empty string as the sign to open the text editor.
     */
    public final String labelOf(String key) {
        String value = getPrefs().getString(PREF_NAMES_KEY + key, null);
        return value == null ? "" : value;
    }

    /**
     * Font index saved for an item id, default 0. The thumbnail builders use it to index the font
     * array, so it must be within that array's range.
     */
    public final int getSavedIndex(String key) {
        return getPrefs().getInt(PREF_INDEX_PREFIX + key, 0);
    }

    /**
     * Stores the edited text and font index under the id of selectedItem. It must run before
     * anything clears selectedItem. With no selectedItem, Java string concatenation makes the key
     * suffix the literal "null".
     */
    public final void savePreset(TextInfo info) {
        if (info == null) return;

        String key = selectedItem == null ? null : selectedItem.getId();
        INSTANCE.getPrefs().edit()
                .putString(PREF_NAMES_KEY + key, info.getText())
                .putInt(PREF_INDEX_PREFIX + key, info.getFontIndex())
                .apply();
    }

    /**
     * Re-runs onItemClicked for the waiting item. After savePreset has stored a label, the text
     * branch no longer opens the editor and the watermark is placed.
     */
    public final boolean applyPendingItem() {
        CutoutOptions item = selectedItem;
        if (item == null) return false;

        onItemClicked(item);
        return true;
    }

    /**
     * A null item is ignored. A tap on the sticker action entry is also ignored while the active
     * tile is flipped.
     */
    public final void onItemTapped(CutoutOptions item) {
        if (item == null) return;

        if (Intrinsics.areEqual(item.getId(), TAG_STICKER_KEY)) {
            TileLayer layer = getActiveTile();
            boolean flipped = layer != null && layer.flipped;
            if (flipped) return;
        }

        // Local files go through the unlock dialog with selectedItem kept for it. Everything else
        // is applied at once.
        if (isLocalFile(item)) {
            selectedItem = item;
            showSourceDialog(item.getSource());
        } else {
            onItemClicked(item);
        }
    }

    /**
     * Clearing selectedItem first means only the text-editor branch below leaves an item waiting.
     */
    public final void onItemClicked(CutoutOptions item) {
        selectedItem = null;

        // The add-file action clears pendingText so that the picked file, handled by addLocalFile,
        // is inserted as a new item and does not replace one. Request code 1013 is the picker code
        // that setPendingText also uses.
        if (Intrinsics.areEqual(item.getId(), TAG_TEXT_KEY)) {
            pendingText = null;

            Context ctx = context;
            FragmentActivity activity = ctx instanceof FragmentActivity
                    ? (FragmentActivity) ctx
                    : null;

            if (activity == null) return;

            ShareHelper.pickImage(activity, 1013);
            return;
        }

        // The sticker action entry removes the current watermark and does not place anything.
        if (Intrinsics.areEqual(item.getId(), TAG_STICKER_KEY)) {
            onUndoBlocked();
            return;
        }

        // Text items without a saved label open the text editor first.
        if (item.getType() == ItemType.TEXT || item.getType() == ItemType.IMAGE_TEXT) {
            // Only a blank saved label opens the editor. Once savePreset stores text, the same
            // item skips this and is placed directly.
            if (StringsKt.isBlank(labelOf(item.getId()))) {
                selectedItem = item;

                Context ctx = context;
                FragmentActivity activity = ctx instanceof FragmentActivity
                        ? (FragmentActivity) ctx
                        : null;

                if (activity == null) return;

                // The preset carries the current label (empty here) and the saved font index, so
                // the editor opens with the last font chosen.
                TextInfo preset = new TextInfo(
                        labelOf(item.getId()),
                        -1,
                        false,
                        getSavedIndex(item.getId())
                );

                TextEditorActivity.LAUNCHER.startWithOptions(
                        activity,
                        StringDecoder.decode(""),
                        1014,
                        preset,
                        30,
                        false,
                        TEXT_GROUP_NAME
                );
                return;
            }
        }

        // A null thumbnail, such as a text item built with no context, stops here and nothing is
        // placed.
        Bitmap bitmap = loadThumbnail(item);
        if (bitmap == null) return;

        StickerView view = stickerView;
        if (view != null) {
            // The second argument marks drawable-resource watermarks, and only RESOURCE items pass
            // true.
            view.setWatermark(
                    bitmap,
                    item.getType() == ItemType.RESOURCE,
                    true,
                    item,
                    true
            );
        }

        // For non-pro users, the tip flag is true only when the item differs from the recorded
        // selection and its source is not FREE. Resource images have a null source, and null is
        // not FREE, so a new resource image sets it true.
        if (!FeatureFlags.isPro()) {
            EditorHost host = editorHost;
            if (host != null && host.viewHost != null) {
                host.viewHost.showProTip(
                        !Intrinsics.areEqual(item.getId(), selectedId) &&
                                item.getSource() != ItemSource.FREE
                );
            }
        }
    }

    /**
     * Asks the host's view to redraw the item list. Does nothing before init or after onDestroyed.
     */
    public final void refreshItems() {
        EditorHost host = editorHost;
        if (host != null && host.viewHost != null) {
            host.viewHost.notifyDataChanged();
        }
    }

    public final String getTextGroupName() {
        return TEXT_GROUP_NAME;
    }

    /**
     * Renders the preview bitmap for an item by type: a drawable decode, an inflated layout drawn
     * to a bitmap, or a file load. A type outside the four cases throws, and a null type throws
     * NullPointerException at the switch.
     */
    public final Bitmap loadThumbnail(CutoutOptions item) {
        switch (item.getType()) {
            case RESOURCE:
                return BitmapFactory.decodeResource(
                        CameraApp.Companion.getInstance().getResources(),
                        item.getResId()
                );

            case IMAGE_TEXT:
                return buildImageThumbnail(item);

            case TEXT:
                return buildTextThumbnail(item);

            case FILE:
                return TransformableItem.loadBitmap(item.getPath());
        }

        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Draws the image-text layout with the item's image, its saved label and its saved font. The
     * output size comes from a fixed drawable.
     */
    public final Bitmap buildImageThumbnail(CutoutOptions item) {
        Context ctx = context;
        if (ctx == null) return null;

        android.view.View root = LayoutInflater.from(ctx).inflate(R.layout.n2, null);
        // Software layer so the view can be drawn onto a plain bitmap canvas.
        root.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);

        TextView label = root.findViewById(R.id.azj);
        ImageView image = root.findViewById(R.id.a1i);

        image.setImageResource(item.getResId());

        int fontIndex = getSavedIndex(item.getId());
        String[] fonts = ctx.getResources().getStringArray(R.array.e);
        // A null typeface leaves the layout's default font in place.
        Typeface font = FontLoader.load(ctx, fonts[fontIndex]);

        if (font != null) {
            label.setTypeface(font);
        }

        label.setText(labelOf(item.getId()));

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes bounds only: outWidth and outHeight are filled and no pixels are loaded. Every
        // item uses the size of drawable apw as its output size.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(
                ctx.getResources(),
                R.drawable.apw,
                opts
        );

        int width = opts.outWidth;
        int height = opts.outHeight;

        // If the bounds decode yields no size, 140 by 64 dp is used. At density 2.0 that is 280 by
        // 128 pixels.
        if (width == 0 || height == 0) {
            width = (int) DensityUtil.dpToPx(ctx, 140f);
            height = (int) DensityUtil.dpToPx(ctx, 64f);
        }

        return renderViewToBitmap(root, width, height);
    }

    /**
     * Draws a text entry's label with its saved font. One particular id selects layout n5 and
     * hides the divider and the app-name line. Every other id uses n4.
     */
    public final Bitmap buildTextThumbnail(CutoutOptions item) {
        int layout = Intrinsics.areEqual(item.getId(), StringDecoder.decode(""))
                ? R.layout.n5
                : R.layout.n4;

        Context ctx = context;
        if (ctx == null) return null;

        android.view.View root = LayoutInflater.from(ctx).inflate(layout, null);
        root.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);

        TextView textView = root.findViewById(R.id.azj);
        TextView author = root.findViewById(R.id.tv_app_name);
        android.view.View line = root.findViewById(R.id.line);

        int fontIndex = getSavedIndex(item.getId());
        String[] fonts = ctx.getResources().getStringArray(R.array.e);
        Typeface font = FontLoader.load(ctx, fonts[fontIndex]);

        if (font != null) {
            textView.setTypeface(font);
            // The app-name line gets the same font as the label so both match.
            author.setTypeface(font);
        }

        textView.setText(labelOf(item.getId()));

        if (Intrinsics.areEqual(item.getId(), StringDecoder.decode(""))) {
            line.setVisibility(android.view.View.GONE);
            author.setVisibility(android.view.View.GONE);
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(
                ctx.getResources(),
                R.drawable.apw,
                opts
        );

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width == 0 || height == 0) {
            width = (int) DensityUtil.dpToPx(ctx, 140f);
            height = (int) DensityUtil.dpToPx(ctx, 64f);
        }

        return renderViewToBitmap(root, width, height);
    }

    /**
     * With UNSPECIFIED specs the sizes are only hints, so the bitmap is made at the view's own
     * measured size, not necessarily width by height. A measured size of zero makes createBitmap
     * throw IllegalArgumentException.
     */
    public final Bitmap renderViewToBitmap(android.view.View view, int width, int height) {
        view.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.UNSPECIFIED),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.UNSPECIFIED)
        );
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        // Color 0 is fully transparent, so only the drawn view shows in the watermark.
        canvas.drawColor(0);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Places the first built-in image as the watermark, passing false for both flags that
     * onItemClicked sets true.
     */
    public final void showPlaceholder() {
        CutoutOptions item = new CutoutOptions(
                ItemType.RESOURCE,
                R.drawable.apu,
                R.drawable.apu,
                null,
                8,
                null
        );
        item.setId(StringDecoder.decode(""));
        item.setGroup(IMAGE_GROUP);

        Bitmap bitmap = loadThumbnail(item);
        if (bitmap == null) return;

        StickerView view = stickerView;
        if (view != null) {
            view.setWatermark(
                    bitmap,
                    item.getType() == ItemType.RESOURCE,
                    false,
                    item,
                    false
            );
        }
    }

    /**
     * Moves the tile's matrixChanged flag into layerLocked and resets it, so each call reports
     * only changes since the previous call. isNoSelection returns the value.
     */
    public final void captureMatrixChanged() {
        TileLayer layer = getActiveTile();
        if (layer != null) {
            layerLocked = layer.matrixChanged;
            layer.matrixChanged = false;
        }
    }

    // Puts back the recorded selection if the layer changed since it was recorded; without one, removes the watermark.
    public final void restoreLayerState() {
        // Any exception is swallowed, so a failure here leaves the sticker view as it was.
        try {
            String id = selectedId;
            // With no recorded id or group there is nothing to put back, so the watermark is
            // simply removed.
            if (id == null || StringsKt.isBlank(id)
                    || selectedGroup == null || StringsKt.isBlank(selectedGroup)) {
                StickerView view = stickerView;
                if (view != null) {
                    view.removeWatermark();
                }
                return;
            }

            TileLayer layer = getActiveTile();
            // A fresh array is used so the snapshot in matrixValues is not overwritten. With no
            // layer or no matrix it stays all zeros and cannot match a real snapshot.
            float[] matrix = new float[9];

            if (layer != null) {
                Matrix m = layer.getMatrix();
                if (m != null) {
                    m.getValues(matrix);
                }
            }

            String active = null;
            if (layer != null && layer.getOptions() != null) {
                active = layer.getOptions().getId();
            }

            // The state counts as unchanged only when the same item is active, the matrix matches
            // the snapshot exactly, and the flipped flag equals noSelection. A missing layer
            // always counts as changed.
            boolean unchanged =
                    Intrinsics.areEqual(active, selectedId) &&
                            Arrays.equals(matrix, matrixValues) &&
                            layer != null &&
                            layer.flipped == noSelection;

            if (unchanged) return;

            String group = selectedGroup;
            if (group == null) group = "";

            List<CutoutOptions> list = groups.get(group);
            if (list == null) return;

            CutoutOptions target = null;
            // Looks up the recorded item by id in its cached group. If groups were cleared or
            // rebuilt without it, restoration stops.
            for (CutoutOptions item : list) {
                if (Intrinsics.areEqual(item.getId(), selectedId)) {
                    target = item;
                    break;
                }
            }

            if (target == null) return;

            // The saved matrix is written back before the watermark is set again.
            if (layer != null) {
                Matrix m = layer.getMatrix();
                if (m != null) {
                    m.setValues(matrixValues);
                }
            }

            Bitmap bitmap = loadThumbnail(target);
            if (bitmap == null) return;

            StickerView view = stickerView;
            if (view != null) {
                view.setWatermark(
                        bitmap,
                        target.getType() == ItemType.RESOURCE,
                        false,
                        target,
                        false
                );
            }

        } catch (Exception exception) {
            // ignored
        }
    }

    /**
     * Opens the text editor for the item on the active tile. selectedItem is set to that item so
     * that savePreset writes the result under its id.
     */
    public final void editSelectedLayer() {
        TileLayer layer = getActiveTile();
        if (layer == null) return;

        CutoutOptions item = layer.getOptions();
        if (item == null) return;

        selectedItem = item;

        Context ctx = context;
        FragmentActivity activity = ctx instanceof FragmentActivity
                ? (FragmentActivity) ctx
                : null;

        if (activity == null) return;

        TextInfo info = new TextInfo(
                labelOf(item.getId()),
                -1,
                false,
                getSavedIndex(item.getId())
        );

        TextEditorActivity.Launcher.startWithOptionsDefault(
                TextEditorActivity.LAUNCHER,
                activity,
                StringDecoder.decode(""),
                1014,
                info,
                30,
                false,
                null,
                64,
                null
        );
    }

    /**
     * Clears the references only when the destroyed context is the one stored and a sticker view
     * is present, so tearing down an older screen does not wipe a newer screen's init. The
     * callbacks and selection snapshot are kept.
     */
    public final void onDestroyed(Context ctx) {
        StickerView view = stickerView;
        if (view != null && Intrinsics.areEqual(ctx, context)) {
            stickerView = null;
            editorHost = null;
            selectedInfo = null;
            context = null;
        }
    }

    /**
     * Must be called before the other methods that need these references, because they return
     * early while the fields are null.
     */
    public final void init(StickerView view, Context ctx, EditorHost host, AnalysisParams info) {
        stickerView = view;
        context = ctx;
        editorHost = host;
        selectedInfo = info;
    }

    public final void refreshStickerView() {
        StickerView view = stickerView;
        if (view != null) {
            view.refreshWatermark();
        }
    }

    public final void setOnDoneCallback(Function0<Unit> callback) {
        onDoneCallback = callback;
    }

    public final void setOnCloseCallback(Function0<Unit> callback) {
        onCloseCallback = callback;
    }

    public static final AnalysisParams getSelectedInfo() {
        return selectedInfo;
    }

    /**
     * Records the selection snapshot that restoreLayerState checks against: noSelection, id and
     * group, plus the active layer's matrix copied into matrixValues. With no layer the previous
     * matrix snapshot is kept.
     */
    public final void updateSelection(CutoutOptions item) {
        boolean removed = item == null;
        try {
            noSelection = removed;
            selectedId = item != null ? item.getId() : null;
            selectedGroup = item != null ? item.getGroup() : null;

            TileLayer layer = getActiveTile();
            if (layer != null) {
                Matrix matrix = layer.getMatrix();
                if (matrix != null) {
                    matrix.getValues(matrixValues);
                }
            }
        } catch (Exception exception) {
            // ignored
        }
    }

    /**
     * Drops only the waiting item. The recorded selection snapshot is untouched.
     */
    public final void clearSelection() {
        selectedItem = null;
    }

    public final boolean isSupported() {
        return false;
    }

    /**
     * Returns the flag captured by captureMatrixChanged.
     */
    public final boolean isNoSelection() {
        return layerLocked;
    }

    /**
     * Records the path of the item to replace and then opens the image picker, so addLocalFile
     * replaces that path rather than adding a new one.
     */
    public final void setPendingText(String text) {
        pendingText = text;

        Context ctx = context;
        FragmentActivity activity = ctx instanceof FragmentActivity
                ? (FragmentActivity) ctx
                : null;

        if (activity == null) return;

        ShareHelper.pickImage(activity, 1013);
    }

    // Adds a picked file as a new item, or swaps the path of the item being replaced, and saves the path list.
    public final void addLocalFile(String path) {
        // Picked paths that do not exist, or a sticker group that was never built, are ignored.
        if (!new File(path).exists()) return;

        List<CutoutOptions> items = groups.get(STICKER_GROUP_NAME);
        if (items == null) return;

        String saved = getPrefs().getString(PREF_ITEMS_KEY, "");
        if (saved == null) {
            saved = "";
        }

        CutoutOptions found = null;

        // With a pending path, looks for the item that currently holds it.
        if (pendingText != null && !StringsKt.isBlank(pendingText)) {
            for (CutoutOptions item : items) {
                if (pendingText == null || StringsKt.isBlank(pendingText)) continue;
                if (Intrinsics.areEqual(item.getPath(), pendingText)) {
                    found = item;
                    break;
                }
            }
        }

        // With no match a fresh VIP file item is made. When a pending path exists but no item
        // matched, this fresh item is not put into the list.
        if (found == null) {
            found = new CutoutOptions(
                    ItemType.FILE,
                    0,
                    0,
                    ItemSource.VIP,
                    6,
                    null
            );
            // The id suffix is the list size minus two. A sticker list of four entries gives
            // suffix 2.
            found.setId(StringDecoder.decode("") + (items.size() - 2));
            found.setPath(path);
            found.setEditState(1);
            found.setGroup(STICKER_GROUP_NAME);
        }

        // A fresh add goes to the front of the list, and the new path is prepended to the saved
        // string with a "|" between them.
        if (pendingText == null || StringsKt.isBlank(pendingText)) {
            ((ArrayList<CutoutOptions>) items).add(0, found);
            groups.put(STICKER_GROUP_NAME, items);

            if (!StringsKt.isBlank(saved)) {
                path = path + "|" + saved;
            }
        } else {
            String leftover = pendingText == null
                    ? ""
                    : pendingText;

            found.setPath(path);
            // For a replacement, every occurrence of the old path in the saved string is swapped
            // for the new one, and the result is what gets saved.
            path = StringsKt.replace(saved, leftover, path, false);
        }

        // onItemClicked places the new watermark and also clears selectedItem.
        onItemClicked(found);

        EditorHost host = editorHost;
        if (host != null && host.viewHost != null) {
            host.viewHost.notifyDataChanged();
        }

        // Here path holds the whole updated list string, not just the picked file.
        getPrefs().edit()
                .putString(PREF_ITEMS_KEY, path)
                .apply();
    }

    /**
     * Acts only when a watermark was actually removed. Non-pro users get the pro tip, shown when
     * the last recorded selection was not empty. Pro users get a toast and a reload of the file
     * browser.
     */
    public final void onUndoBlocked() {
        StickerView view = stickerView;
        if (view == null) return;

        if (view.removeWatermark()) {
            if (!FeatureFlags.isPro()) {
                EditorHost host = editorHost;
                if (host != null && host.viewHost != null) {
                    host.viewHost.showProTip(!noSelection);
                }
            } else {
                Context ctx = context;
                if (ctx != null) {
                    ToastUtils2.show(ctx, R.string.a9r);
                }

                EditorHost host = editorHost;
                if (host != null && host.viewHost != null) {
                    // Casts the host's view to FileBrowserView, so a host showing some other view
                    // type throws ClassCastException here.
                    FileBrowserView browser = (FileBrowserView) host.viewHost.getView();
                    if (browser != null) {
                        browser.reload();
                    }
                }
            }
        }
    }

    public final boolean isLocalFile(CutoutOptions item) {
        return false;
    }

    /**
     * Needs a FragmentActivity to show the dialog and returns quietly without one. It logs a show
     * event, logs an extra event for VIP and LIMITED sources, and then shows an unlock dialog of a
     * type chosen by the source.
     */
    public final void showSourceDialog(ItemSource source) {
        Context ctx = context;
        FragmentActivity activity =
                ctx instanceof FragmentActivity ? (FragmentActivity) ctx : null;

        if (activity == null) return;

        EventTracker.trackShow$default(
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.entry : null,
                selectedInfo != null ? selectedInfo.module : null,
                null,
                selectedInfo != null ? selectedInfo.page : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4064,
                null);

        if (source == ItemSource.VIP || source == ItemSource.LIMITED) {
            EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    selectedInfo != null ? selectedInfo.page : null,
                    StringDecoder.decode(""));
        }

        // Dialog variant shown for the item's source.
        int type;
        // Maps VIP to 1, AD to 2 and everything else to 0. A null source throws
        // NullPointerException at this switch.
        switch (source) {
            case VIP:
                type = 1;
                break;
            case AD:
                type = 2;
                break;
            case FREE:
            case LIMITED:
            default:
                type = 0;
                break;
        }

        // Unlock goes to onConfirmClicked, close to onCloseClicked, cancel to onResetClicked, and
        // apply to ApplyCallback.
        UnlockDialog builder = UnlockDialogFactory.create();
        builder.setUnlockType(type);

        builder.setOnUnlockClickListener(v -> onConfirmClicked(activity, v));
        builder.setOnCloseClickListener(CutoutController::onCloseClicked);
        builder.setOnCancelClickListener(CutoutController::onResetClicked);
        builder.setOnApplyListener(new ApplyCallback());
        builder.applyDefaultStyle();
        // Touches outside do not dismiss the dialog, so it closes only through one of the
        // listeners above.
        builder.setDismissOnTouchOutside(false);
        builder.show(activity.getSupportFragmentManager(), StringDecoder.decode(""));
    }

    /**
     * Logs the entry and the click, runs the done callback, and then opens the account page.
     * selectedItem is left set.
     */
    public static final void onConfirmClicked(FragmentActivity activity, View v) {
        EventTracker.trackEntry(
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.entry : null,
                selectedInfo != null ? selectedInfo.page : null,
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        EventTracker.trackClick$default(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.module : null,
                null,
                null,
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.page : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130864,
                null);

        Function0<Unit> callback = onDoneCallback;
        if (callback != null) {
            callback.invoke();
        }

        AccountHelper.startPage$default(
                activity,
                StringDecoder.decode(""),
                0,
                null,
                0f,
                null,
                null,
                124,
                null
        );
    }

    /**
     * Logs the click and then drops the waiting item, so a later applyPendingItem does nothing.
     */
    public static final void onResetClicked(View v) {
        EventTracker.trackClick$default(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.module : null,
                null,
                null,
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.page : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130864,
                null);

        INSTANCE.clearSelection();
    }

    /**
     * Logs the click and runs the close callback. The waiting item stays, so applyPendingItem can
     * still apply it.
     */
    public static final void onCloseClicked(View v) {
        EventTracker.trackClick$default(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.module : null,
                null,
                null,
                StringDecoder.decode(""),
                selectedInfo != null ? selectedInfo.page : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                130864,
                null);

        Function0<Unit> callback = onCloseCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Returns the sticker view's watermark layer only when it is a TileLayer. Otherwise, or before
     * init, it returns null.
     */
    public final TileLayer getActiveTile() {
        StickerView view = stickerView;
        TransformableItem layer = view != null ? view.getWatermarkLayer() : null;
        return layer instanceof TileLayer ? (TileLayer) layer : null;
    }

    public final SharedPreferences getPrefs() {
        return prefs.getValue();
    }

    static {
        // Runs when the class is first loaded. The group names below come from app resources, so
        // the application instance must already exist at that point.
        TAG_TEXT_KEY = StringDecoder.decode("");
        TAG_STICKER_KEY = StringDecoder.decode("");

        StringDecoder.decode("");

        PREF_ITEMS_KEY = StringDecoder.decode("");
        PREF_NAMES_KEY = StringDecoder.decode("");
        PREF_INDEX_PREFIX = StringDecoder.decode("");

        SEPARATOR = StringDecoder.decode("");

        CameraApp app = CameraApp.Companion.getInstance();

        TEXT_GROUP_NAME = app.getString(R.string.e);
        STICKER_GROUP_NAME = app.getString(R.string.a);
        IMAGE_GROUP = app.getString(R.string.b);

        app.getString(R.string.d);
    }
}

/*
 * Tests StickerPanel over a StickerEditView inside an EditorHost activity, with a 150 px white
 * photo. Picked stickers are baked into the photo on apply, or discarded on close or when a
 * LoginPageActivity is destroyed; picks beyond 30 stickers are refused. openPanel builds and lays
 * out the screen, stickerFile writes a solid sticker PNG, and pick clicks the first item and waits
 * for the sticker. StickerEventQueue is a singleton, so it is reset after each test.
 */
package app.editor.core.main.sticker.panel;

import static app.editor.image.core.layer.item.LayerEditingTest.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.editor.core.main.model.StickerInfo;
import app.editor.core.main.sticker.StickerEventQueue;
import app.editor.image.core.layer.item.CompositeBitmapSticker;
import app.editor.image.core.layer.item.TransformableItem;
import app.login.sdk.LoginPageActivity;
import core.base.common.activity.BaseActivity;
import fenvolor.StickerEditView;
import li.app.editor.core.file.store.model.ref.FileRef;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPanelTest {
    Activity activity;
    StickerEditView editView;
    FrameLayout container;

    /** The editor screen that hosts the panel. */
    public static class EditorHost extends BaseActivity {
        @Override
        public int getLayoutId() {
            return cn.fenvolor.R.layout.n0;
        }
    }

    @After
    public void clear() {
        StickerEventQueue.INSTANCE.reset();
    }

    StickerPanel openPanel(FileRef sticker) {
        // The views are measured and laid out by hand at 400 × 800, so the edit view has its 400 ×
        // 400 size before the photo is set.
        activity = Robolectric.buildActivity(EditorHost.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        editView = new StickerEditView(activity);
        root.addView(editView, new RelativeLayout.LayoutParams(400, 400));
        container = new FrameLayout(activity);
        root.addView(container, new RelativeLayout.LayoutParams(400, 400));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 800);
        editView.setBitmap(solid(150, 150, Color.WHITE));
        StickerPanel panel = new StickerPanel(activity, editView, "editor");
        panel.open(container, 4, Collections.singletonList(sticker));
        return panel;
    }

    static FileRef stickerFile(int color) throws Exception {
        File file = File.createTempFile("sticker", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(100, 100, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Every sticker file gets the id "s1", which the apply test then looks up in
        // unsavedStickers.
        return new FileRef("s1", file.getPath());
    }

    void pick(StickerPanel panel, int expectedCount) throws InterruptedException {
        // Placing a sticker finishes on later main-looper work, so the loop idles the looper until
        // the count is reached or 20 seconds pass.
        panel.itemsView.getChildAt(0).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (editView.getStickerList().size() < expectedCount && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expectedCount, editView.getStickerList().size());
    }

    @Test
    public void pickedStickersArePlacedThenAppliedToThePhoto() throws Exception {
        StickerPanel panel = openPanel(stickerFile(Color.RED));
        // Opening is expected to set mode 10016 and to start another activity.
        assertEquals(10016, panel.mode);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        pick(panel, 1);
        pick(panel, 2);
        TransformableItem first = editView.getStickerList().get(0);
        TransformableItem second = editView.getStickerList().get(1);
        assertEquals(0, ((CompositeBitmapSticker) second).getStickerInfo().type);
        // The second pick has type 0 and lands 20 px to the right of the first.
        assertEquals(first.getMappedCenter().x + 20, second.getMappedCenter().x, 0.01f);

        // the 150 px photo is shown at 400 px: the stickers reach past its middle, in the editor's save and on Apply
        Bitmap[] saved = new Bitmap[1];
        editView.getStickerLayout().captureBitmap(true, bitmap -> saved[0] = bitmap);
        assertEquals(Color.RED, saved[0].getPixel(90, 90));
        panel.root.findViewById(cn.fenvolor.R.id.sticker_apply).performClick();
        // Apply removes the placed stickers and paints red into the photo's middle while (5, 5)
        // stays white. It records the sticker under s1, marks stickers changed, hides the panel
        // and sets mode back to 0, and both picks reach StickerEventQueue.items.
        assertTrue(editView.getStickerList().isEmpty());
        assertEquals(Color.RED, editView.getBackgroundBitmap().getPixel(90, 90));
        assertEquals(Color.WHITE, editView.getBackgroundBitmap().getPixel(5, 5));
        assertNotNull(panel.unsavedStickers.get("s1"));
        assertTrue(panel.editState.stickersChanged);
        assertFalse(panel.isShowing());
        assertEquals(0, panel.mode);
        assertEquals(2, StickerEventQueue.items.size());
    }

    @Test
    public void closingOrLeavingTheLoginPageDropsThePickedStickers() throws Exception {
        StickerPanel panel = openPanel(stickerFile(Color.RED));
        pick(panel, 1);
        // Closing drops the sticker without painting the photo and leaves no pending queue entry.
        panel.root.findViewById(cn.fenvolor.R.id.sticker_close).performClick();
        assertTrue(editView.getStickerList().isEmpty());
        assertEquals(Color.WHITE, editView.getBackgroundBitmap().getPixel(100, 100));
        assertTrue(StickerEventQueue.pending.isEmpty());

        panel = openPanel(stickerFile(Color.BLUE));
        pick(panel, 1);
        // Creating and then destroying a LoginPageActivity must also clear the stickers and close
        // the panel.
        Robolectric.buildActivity(LoginPageActivity.class).setup().destroy();
        assertTrue(editView.getStickerList().isEmpty());
        assertFalse(panel.isShowing());
        assertEquals(0, panel.mode);

        panel = openPanel(stickerFile(Color.BLUE));
        // Thirty stickers added directly fill the limit, so one more pick only shows the toast.
        for (int i = 0; i < 30; i++) {
            editView.addSticker(new CompositeBitmapSticker(new StickerInfo(), solid(10, 10, Color.GREEN)));
        }
        panel.itemsView.getChildAt(0).performClick();
        assertEquals("At most 30 stickers", ShadowToast.getTextOfLatestToast());
    }
}

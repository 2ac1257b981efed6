/*
 * Binds PlaylistAdapter in a RecyclerView and inspects each holder by its type. The first test
 * feeds one option per OptionType plus an option keyed AA5d. It checks that COVER, ICON, TITLE and
 * TEXT map to their own holder classes. It also checks that the AA5d option gets 6dp thumbnail
 * padding and no cover image, and that the category key marks the matching cover selected. The
 * second test rebinds a holder while its preview may still be loading, then waits for real image
 * decoding to check that the late result does not replace the new binding's icon.
 */
package app.core.base.ui.editor.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.core.base.ui.data.model.style.OptionType;
import cn.fenvolor.R;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;

@RunWith(RobolectricTestRunner.class)
public class PlaylistAdapterTest {

    @Test
    public void eachOptionKindBindsItsHolderAndTheAddItemTakesItsOwnBranch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Fixed 1000 by 2000 params, plus the explicit measure and layout below, leave room for
        // all five rows, so every position has a holder.
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        CutoutOptions add = new CutoutOptions("AA5d", OptionType.COVER);
        CutoutOptions cover = new CutoutOptions("c1", OptionType.COVER);
        cover.badgeLevel = 1;
        CutoutOptions icon = new CutoutOptions("i1", OptionType.ICON);
        icon.iconRes = R.drawable.agj;
        CutoutOptions title = new CutoutOptions("t1", OptionType.TITLE);
        CutoutOptions text = new CutoutOptions("x1", OptionType.TEXT);
        PlaylistAdapter adapter = new PlaylistAdapter();
        adapter.setData(Arrays.asList(add, cover, icon, title, text));
        // Category c1 matches the cover option's key, so that row's container is expected to be
        // selected.
        adapter.setCategory("c1");
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);

        CoverItemHolder addHolder = (CoverItemHolder) list.findViewHolderForAdapterPosition(0);
        CoverItemHolder coverHolder = (CoverItemHolder) list.findViewHolderForAdapterPosition(1);
        // Mirrors a 6dp padding in pixels: Math.round(6 * density) gives 6 at density 1 and 12 at
        // density 2.
        int sixDp = Math.round(6 * activity.getResources().getDisplayMetrics().density);
        assertEquals(sixDp, addHolder.thumbImage.getPaddingLeft());
        assertEquals(View.GONE, addHolder.coverImage.getVisibility());
        assertEquals(0, coverHolder.thumbImage.getPaddingLeft());
        assertEquals(View.VISIBLE, coverHolder.coverImage.getVisibility());
        assertTrue(coverHolder.container.isSelected());
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof IconItemHolder);
        TitleItemHolder titleHolder = (TitleItemHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals(View.GONE, titleHolder.dividerLine.getVisibility());
        TextItemHolder textHolder = (TextItemHolder) list.findViewHolderForAdapterPosition(4);
        // The text holder's label reads Aa, not the option key x1.
        assertEquals("Aa", textHolder.textLabel.getText().toString());
        // A position past the five items gives null instead of throwing.
        assertEquals(null, adapter.getData(9));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHolderReboundToTheAddOptionKeepsItsIconWhenTheOldPreviewArrives() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8 by 8 PNG that both options use as their preview, so both holders start
            // loading the same file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CutoutOptions first = new CutoutOptions("c1", OptionType.COVER);
        CutoutOptions second = new CutoutOptions("c2", OptionType.COVER);
        first.preview = second.preview = file.getPath();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        PlaylistAdapter adapter = new PlaylistAdapter();
        adapter.setData(Arrays.asList(first, second));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        CoverItemHolder reused = (CoverItemHolder) list.findViewHolderForAdapterPosition(0);
        CoverItemHolder other = (CoverItemHolder) list.findViewHolderForAdapterPosition(1);

        // Rebinding holder 0 to the AA5d option while its earlier preview load may still be in
        // flight is the case under test.
        reused.bind(new CutoutOptions("AA5d", OptionType.COVER), null);
        long end = System.currentTimeMillis() + 20_000;
        // Polls for up to 20 seconds, sleeping and idling the main looper, until the other holder
        // shows the decoded shared file.
        while (other.thumbImage.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // One more wait and idle lets any remaining delivery for holder 0 land before the check.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(other.thumbImage.getDrawable());
        // Holder 0 must still show drawable agi from its rebinding, not the decoded preview.
        assertEquals(R.drawable.agi, shadowOf(reused.thumbImage.getDrawable()).getCreatedFromResId());
    }
}

package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.editor.base.main.sticker.StickerView;
import com.abc.camera.text.TextEditorActivity;

@RunWith(RobolectricTestRunner.class)
public class CutoutControllerTest {
    private static final CutoutController C = CutoutController.INSTANCE;

    private static int size(Map<String, List<CutoutOptions>> groups, String name) {
        return groups.get(name).size();
    }

    @Test
    public void groupsLoadAndPruneLocalFilesAndItemsOpenPickerAndTextEditor() {
        CutoutController.groups.clear();
        Map<String, List<CutoutOptions>> groups = C.getGroups();
        assertEquals(1, size(groups, CutoutController.STICKER_GROUP_NAME));
        assertEquals(3, size(groups, CutoutController.IMAGE_GROUP));
        assertEquals(2, size(groups, CutoutController.TEXT_GROUP_NAME));

        CutoutController.groups.clear();
        groups = C.getFullGroups();
        assertEquals(2, size(groups, CutoutController.STICKER_GROUP_NAME));
        assertEquals(3, size(groups, CutoutController.IMAGE_GROUP));
        assertEquals(ItemSource.VIP, groups.get(CutoutController.TEXT_GROUP_NAME).get(2).getSource());
        assertSame(groups, C.getFullGroups());

        // A saved file that exists comes first; once it is missing, the cache is pruned and rebuilt without it.
        C.getPrefs().edit().putString(CutoutController.PREF_ITEMS_KEY, "/").commit();
        groups = C.getGroups();
        assertEquals(2, size(groups, CutoutController.STICKER_GROUP_NAME));
        assertEquals("/", groups.get(CutoutController.STICKER_GROUP_NAME).get(0).getPath());
        C.getPrefs().edit().putString(CutoutController.PREF_ITEMS_KEY, "q").commit();
        assertEquals(1, size(C.getGroups(), CutoutController.STICKER_GROUP_NAME));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerView sticker = new StickerView(activity);
        C.init(sticker, activity, null, null);
        ShadowActivity shadow = shadowOf(activity);

        // With the empty hidden keys every item takes the first branch: pick a picture.
        C.onItemTapped(groups.get(CutoutController.TEXT_GROUP_NAME).get(0));
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(1013, pick.requestCode);

        // The placeholder picture becomes the watermark; editing its layer opens the text editor with its label.
        // (The empty keys share one entry: the saved list goes before the label and font index are read.)
        C.getPrefs().edit().clear().commit();
        C.showPlaceholder();
        assertEquals(ItemType.RESOURCE, C.getActiveTile().getOptions().getType());
        C.editSelectedLayer();
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(TextEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1014, edit.requestCode);
        C.onDestroyed(activity);
    }
}

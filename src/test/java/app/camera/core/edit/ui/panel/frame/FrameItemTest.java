/*
 * Checks that a FrameItem takes its name from the JSON and its title from the constructor, and
 * that it is available, with a filePath, only once FrameStorage's directory for that name exists
 * on disk.
 */
package app.camera.core.edit.ui.panel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameItemTest {

    @Test
    public void aFrameIsAvailableOnlyOnceItsFileIsOnDisk() throws Exception {
        // the JSON keys are hidden strings, empty here: every field reads the one key ""
        JSONObject json = new JSONObject().put("", "sunset");
        FrameItem missing = new FrameItem(json, 1, "Frames");
        assertEquals("sunset", missing.name);
        assertEquals("Frames", missing.getTitle());
        assertFalse(missing.available);

        // After the directory is created, a new item built from the same JSON must be available,
        // and its filePath must be the directory's absolute path.
        assertTrue(FrameStorage.INSTANCE.getFrameDir("sunset").mkdirs());
        FrameItem present = new FrameItem(json, 1, "Frames");
        assertTrue(present.available);
        assertEquals(FrameStorage.INSTANCE.getFrameDir("sunset").getAbsolutePath(), present.filePath);

        // A blank name gives no filePath.
        assertNull(new FrameItem(new JSONObject().put("", " "), 1, "Frames").filePath);
    }
}

/*
 * Robolectric tests of two storage helpers. CacheHelper.clearCache must delete a nested directory
 * along with its file and leave the cache directory empty. EventHelper must register a subscriber
 * only once, however often registerOnce is called, and must stop delivering after remove.
 */
package app.base.core.util.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageHelpersTest {

    /**
     * Collects the code of every Message2 delivered to it, so the test can count deliveries.
     */
    public static class Listener implements EventHelper.EventTag {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onMessage(EventHelper.Message2<Object> message) {
            codes.add(message.getCode());
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "thumbs");
        dir.mkdirs();
        new File(dir, "a.jpg").createNewFile();
        CacheHelper.clearCache(context, null);
        assertFalse(dir.exists());
        assertEquals(0, context.getCacheDir().listFiles().length);
    }

    @Test
    public void eventHelperDeliversOnceAfterRegisteringTwice() {
        Listener listener = new Listener();
        EventHelper.registerOnce(listener);
        EventHelper.registerOnce(listener);
        // Two registrations must give exactly one delivery of code 6, and code 7, posted after
        // remove, must not arrive.
        EventHelper.post(new EventHelper.Message2<>(6));
        EventHelper.remove(listener);
        EventHelper.post(new EventHelper.Message2<>(7));
        assertEquals(List.of(6), listener.codes);
    }
}

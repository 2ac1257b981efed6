/*
 * Checks BarrageRepository's key handling and BarrageParser. The repository singleton keeps a
 * current key, and setting it to empty makes getCurrentKey fall back to the value stored under
 * "key" in the barrage preferences. The parser reads a named JSON array of objects, each with a
 * barrage string and an optional comments array.
 */
package app.core.data.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core.data.source.BarrageParser;

import com.trade.lazyprofit.bean.BarrageAndComment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarrageRepositoryTest {

    @Test
    public void keepsTheCurrentKeyAndFallsBackToTheStoredOne() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the fallback read below sees "stored".
        context.getSharedPreferences("barrage", Context.MODE_PRIVATE).edit().putString("key", "stored").commit();
        BarrageRepository repository = BarrageRepository.INSTANCE;
        // An empty key counts as unset, so the stored key is returned.
        repository.setCurrentKey("");
        assertEquals("stored", repository.getCurrentKey());
        repository.setCurrentKey("picked");
        assertEquals("picked", repository.getCurrentKey());
        // no barrage file cached: the default source is read and an unreadable one gives none
        assertTrue(repository.loadBarrages().isEmpty());
        assertTrue(repository.loadAllBarrages().isEmpty());
    }

    @Test
    public void parsesBarragesWithTheirComments() throws Exception {
        // The second object has no comments field and must give an empty list, not null.
        List<BarrageAndComment> list = BarrageParser.INSTANCE.parse("items",
                "{\"items\":[{\"barrage\":\"hi\",\"comments\":[\"a\",\"b\"]},{\"barrage\":\"yo\"}]}");
        assertEquals(2, list.size());
        assertEquals("hi", list.get(0).barrage);
        assertEquals(List.of("a", "b"), list.get(0).comments);
        assertTrue(list.get(1).comments.isEmpty());
    }
}

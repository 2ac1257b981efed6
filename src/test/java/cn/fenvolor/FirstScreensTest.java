/*
 * Checks, for every activity in a fixed table, that starting it under Robolectric inflates the
 * expected layout as the first child of its content view. Each SCREENS row pairs an activity class
 * with the layout resource id it should inflate. The single test walks the rows in order and stops
 * at the first mismatch, naming the activity in the failure message.
 */
package cn.fenvolor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    /**
     * Each row is {activity class, layout id}. Object[] lets both kinds fit in one row, which is
     * why the test needs casts. Adding a screen means adding one row here.
     */
    private static final Object[][] SCREENS = {
            {cn.fenvolor.panoramicForfeitcc54.AlignBesetf5Activity.class, R.layout.i9},
            {cn.fenvolor.panoramicForfeitcc54.ArrogantCommemoratea0Activity.class, R.layout.i_},
            {cn.fenvolor.panoramicForfeitcc54.LingerAbnormale4Activity.class, R.layout.ia},
            {cn.fenvolor.panoramicForfeitcc54.NegligibleProlongc2Activity.class, R.layout.ib},
            {cn.fenvolor.panoramicForfeitcc54.RashDoleb1Activity.class, R.layout.ic},
            {cn.fenvolor.panoramicForfeitcc54.SensationalSpectaculard3Activity.class, R.layout.id},
            {cn.fenvolor.perfumeSneaky24.ChronicallyHivea0Activity.class, R.layout.ie},
            {cn.fenvolor.perfumeSneaky24.GlandMultitudeb1Activity.class, R.layout.fragment_promo},
            {cn.fenvolor.perfumeSneaky24.RecurrenceDogmaf5Activity.class, R.layout.ig},
            {cn.fenvolor.perfumeSneaky24.SpearArtifactd3Activity.class, R.layout.ih},
            {cn.fenvolor.perfumeSneaky24.StoopStumpe4Activity.class, R.layout.ii},
            {cn.fenvolor.perfumeSneaky24.ViciousDepreciationc2Activity.class, R.layout.ij},
            {cn.fenvolor.predominantSynthesisw22.AssertiveDoctrinee4Activity.class, R.layout.ik},
            {cn.fenvolor.predominantSynthesisw22.DespatchIsleb1Activity.class, R.layout.il},
            {cn.fenvolor.predominantSynthesisw22.GreasyDuplicatef5Activity.class, R.layout.im},
            {cn.fenvolor.predominantSynthesisw22.HowlFormidablec2Activity.class, R.layout.in},
            {cn.fenvolor.predominantSynthesisw22.PsychiatricFrowna0Activity.class, R.layout.io},
            {cn.fenvolor.predominantSynthesisw22.StrandSlotd3Activity.class, R.layout.ip},
            {cn.fenvolor.predominateReputec2.MonotonyObsessiona0Activity.class, R.layout.iq},
            {cn.fenvolor.predominateReputec2.ObsessionSensationf5Activity.class, R.layout.ir},
            {cn.fenvolor.predominateReputec2.ReelUnificationd3Activity.class, R.layout.is},
            {cn.fenvolor.predominateReputec2.RefugeeTaboob1Activity.class, R.layout.it},
            {cn.fenvolor.predominateReputec2.TropicSlaughterc2Activity.class, R.layout.iu},
            {cn.fenvolor.predominateReputec2.ZipperDeploree4Activity.class, R.layout.iv},
            {cn.fenvolor.prosperBreachi8.CocktailRelica0Activity.class, R.layout.iw},
            {cn.fenvolor.prosperBreachi8.ConvergeAllocatee4Activity.class, R.layout.ix},
            {cn.fenvolor.prosperBreachi8.CultPesticidef5Activity.class, R.layout.iy},
            {cn.fenvolor.prosperBreachi8.ExtractionBlinkd3Activity.class, R.layout.iz},
            {cn.fenvolor.prosperBreachi8.FortnightSecularc2Activity.class, R.layout.j0},
            {cn.fenvolor.prosperBreachi8.RectificationSuppressionb1Activity.class, R.layout.j1},
    };

    @Test
    public void eachScreenShowsItsLayout() {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            // android.R.id.content is the frame that setContentView fills, so its first child is
            // the root of the inflated layout.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The simple class name is the failure message. The id is unboxed from Integer to int
            // so it compares as an int with getSourceLayoutResId, which returns the id of the
            // layout the view was inflated from.
            assertEquals(((Class<?>) screen[0]).getSimpleName(), (int) (Integer) screen[1],
                    content.getChildAt(0).getSourceLayoutResId());
        }
    }
}

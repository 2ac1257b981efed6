/*
 * Covers three small pieces. Gson maps JSON keys named after EquityConfig's fields into its
 * time-based and frequency-based entries and leaves the absent white-based entry null.
 * EquityRecord.hasTimesInRange accepts 2 and 4 and rejects 1 and 5. A shown PayLoadingDialog stays
 * open when back is pressed.
 */
package li.dwf.idoelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import li.dwf.idoelf.dialog.PayLoadingDialog;
import li.dwf.idoelf.equity.EquityConfig;
import li.dwf.idoelf.equity.EquityRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquityAndDialogTest {

    @Test
    public void equityConfigReadsTimeAndFrequencyEquitiesFromJson() {
        // The keys match the field names, not the getter names. The white-based entry is absent,
        // so its getter returns null.
        EquityConfig config = new Gson().fromJson("{\"mTimeBasedEquity\":{\"equityId\":\"t1\",\"equityName\":\"HD\","
                + "\"endTime\":1700000000000,\"equityIds\":\"a,b\"},\"mFrequencyBasedEquity\":{\"equityId\":\"f1\","
                + "\"equityName\":\"Cutout\",\"times\":3,\"timesEquityIds\":\"c\"}}", EquityConfig.class);
        assertEquals(1700000000000L, config.getTimeBasedEquity().getEndTime());
        assertEquals("HD", config.getTimeBasedEquity().getEquityName());
        assertEquals(3, config.getFrequencyBasedEquity().getTimes());
        assertEquals(null, config.getWhiteBasedEquity());
    }

    @Test
    public void onlyTwoToFourTimesAreInRange() {
        assertFalse(new EquityRecord("e", null, 1, "").hasTimesInRange());
        assertTrue(new EquityRecord("e", null, 2, "").hasTimesInRange());
        assertTrue(new EquityRecord("e", null, 4, "").hasTimesInRange());
        assertFalse(new EquityRecord("e", null, 5, "").hasTimesInRange());
    }

    @Test
    public void payLoadingDialogStaysOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayLoadingDialog dialog = new PayLoadingDialog(activity);
        dialog.show();
        // Back is sent to the dialog directly, and it keeps showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}

/*
 * Checks DateRecord ordering: records tie when their dates match or both are missing, and a record
 * without a date sorts before one that has a date.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateRecordTest {
    /**
     * Builds a record that carries only the given date, which may be null.
     */
    private static DateRecord on(String date) {
        DateRecord record = new DateRecord();
        record.setDate(date);
        return record;
    }

    @Test
    public void recordsOfTheSameDateOrWithNoDateCompareEqualAndNoDateComesFirst() {
        assertEquals(0, on("d").compareTo(on("d")));
        assertEquals(0, on(null).compareTo(on(null)));
        assertEquals(-1, on(null).compareTo(on("d")));
        assertEquals(1, on("d").compareTo(on(null)));
    }
}

/*
 * Holds a date string plus start and end time strings and orders records by the parsed date,
 * newest first, using a SimpleDateFormat pattern obtained from StringDecoder.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import li.protect.strings.runtime.StringDecoder;

public class DateRecord implements Comparable<DateRecord> {
    public String startTime;
    public String endTime;
    public String date;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDate() {
        return date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Builds a new formatter in the default locale on each call; a null parse result or any parse
     * failure gives 0, so unparseable dates sort as oldest.
     */
    public final long parseTime(String time) {
        String timeFormat = StringDecoder.decode("");
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat,
                    Locale.getDefault());
            Date date = dateFormat.parse(time);
            return date != null ? date.getTime() : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int compareTo(DateRecord o) {
        // Null dates sort before every dated record, and two nulls are equal; otherwise the
        // arguments are swapped so a later time comes first.
        return date == null ? (o.date == null ? 0 : -1) : o.date == null ? 1 :
                Long.compare(parseTime
                        (o.date), parseTime(date));
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + date + "'}";
    }
}

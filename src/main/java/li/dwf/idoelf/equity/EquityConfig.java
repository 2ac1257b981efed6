/*
 * Gson-mapped holder for three kinds of benefit: a white-based Equity, a time-limited entitlement
 * and a count-limited one, each reached through plain getters and setters. Any of them stays null
 * when it is absent from the parsed JSON or never set. toString renders all three as string values
 * inside one JSON object.
 */
package li.dwf.idoelf.equity;

import util.lang.check.ValueUtils;

import com.google.gson.annotations.SerializedName;
import com.trade.lazyprofit.bean.Equity;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class EquityConfig {

    /**
     * The JSON keys carry an m prefix that the field names lack. Renaming a field leaves parsing
     * intact, but changing these values does not.
     */
    @SerializedName(value = "mWhiteBasedEquity")
    public Equity whiteBasedEquity;
    @SerializedName(value = "mTimeBasedEquity")
    public TimeBasedEquity timeBasedEquity;
    @SerializedName(value = "mFrequencyBasedEquity")
    public FrequencyBasedEquity frequencyBasedEquity;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public final Equity getWhiteBasedEquity() {
        return this.whiteBasedEquity;
    }

    public final void setWhiteBasedEquity(Equity equity) {
        this.whiteBasedEquity = equity;
    }

    public final TimeBasedEquity getTimeBasedEquity() {
        return this.timeBasedEquity;
    }

    public final void setTimeBasedEquity(TimeBasedEquity timeBasedEquity) {
        this.timeBasedEquity = timeBasedEquity;
    }

    public final FrequencyBasedEquity getFrequencyBasedEquity() {
        return this.frequencyBasedEquity;
    }

    public final void setFrequencyBasedEquity(FrequencyBasedEquity frequencyBasedEquity) {
        this.frequencyBasedEquity = frequencyBasedEquity;
    }

    @Override
    public String toString() {
        JSONObject json;
        String text;
        try {
            json = new JSONObject();
            // String.valueOf turns a null entitlement into the text null instead of throwing, so a
            // partly filled config still prints.
            json.put(StringDecoder.decode(""), String.valueOf(this.timeBasedEquity));
            json.put(StringDecoder.decode(""), String.valueOf(this.frequencyBasedEquity));
            json.put(StringDecoder.decode(""), String.valueOf(this.whiteBasedEquity));
            text = json.toString();
            ValueUtils.checkNotNullValue(text, StringDecoder.decode(""));
        } catch (Throwable th) {
            // JSONObject.put declares JSONException. Rethrowing through sneakyThrow lets toString
            // pass it on unchanged, without wrapping it or declaring a throws clause.
            throw sneakyThrow(th);
        }
        return text;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

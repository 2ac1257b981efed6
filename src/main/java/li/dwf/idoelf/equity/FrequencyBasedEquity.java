/*
 * Gson-mapped entitlement limited by a count, holding an id, a name, a times value and a string of
 * linked ids. Equality and hashing cover all four fields. Only the name and the count have
 * getters.
 */
package li.dwf.idoelf.equity;

import util.lang.check.ValueUtils;

import com.google.gson.annotations.SerializedName;

import li.protect.strings.runtime.StringDecoder;

public final class FrequencyBasedEquity {

    @SerializedName(value = "equityId")
    public final String equityId;
    @SerializedName(value = "equityName")
    public final String equityName;
    /**
     * Unlike the other fields, times is not final and can change after construction. Changing it
     * on an instance already stored in a hash-based collection changes that instance's hashCode.
     */
    @SerializedName(value = "times")
    public int times;
    @SerializedName(value = "timesEquityIds")
    public final String timesEquityIds;

    /**
     * All three strings are null-checked, so hashCode can call hashCode on each field directly.
     */
    public FrequencyBasedEquity(String equityId, String equityName, int times, String timesEquityIds) {
        ValueUtils.checkNotNullParameter(equityId, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(equityName, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(timesEquityIds, StringDecoder.decode(""));
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FrequencyBasedEquity)) {
                return false;
            }
            FrequencyBasedEquity frequencyBasedEquity = (FrequencyBasedEquity) obj;
            if (!ValueUtils.areEqual(this.equityId, frequencyBasedEquity.equityId)) {
                return false;
            }
            if (!ValueUtils.areEqual(this.equityName, frequencyBasedEquity.equityName)) {
                return false;
            }
            if (this.times != frequencyBasedEquity.times) {
                return false;
            }
            if (!ValueUtils.areEqual(this.timesEquityIds, frequencyBasedEquity.timesEquityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-fold as the other equity types. For example, id hash 1, name hash 0,
        // times 3 and id-list hash 0 give ((1*31+0)*31+3)*31+0 = 29884.
        return (((((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31) + this.times) * 31) + this.timesEquityIds.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.equityId + StringDecoder.decode("") + this.equityName + StringDecoder.decode("") + this.times + StringDecoder.decode("") + this.timesEquityIds + "";
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getTimes() {
        return this.times;
    }
}

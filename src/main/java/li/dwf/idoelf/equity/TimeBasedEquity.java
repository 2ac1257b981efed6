/*
 * Gson-mapped entitlement that runs until an end time, carrying an id, a name and a string of
 * linked ids. Every field is final, and equality and hashing cover all four.
 */
package li.dwf.idoelf.equity;

import util.lang.check.ValueUtils;

import com.google.gson.annotations.SerializedName;

import li.protect.strings.runtime.StringDecoder;

public final class TimeBasedEquity {

    @SerializedName(value = "equityId")
    public final String equityId;
    @SerializedName(value = "equityName")
    public final String equityName;
    /**
     * Stored as a raw long. No unit or range is enforced here, and equality compares it exactly.
     */
    @SerializedName(value = "endTime")
    public final long endTime;
    @SerializedName(value = "equityIds")
    public final String equityIds;

    /**
     * Every string argument is null-checked, so hashCode can call hashCode on each field without a
     * guard.
     */
    public TimeBasedEquity(String equityId, String equityName, long endTime, String equityIds) {
        ValueUtils.checkNotNullParameter(equityId, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(equityName, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(equityIds, StringDecoder.decode(""));
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TimeBasedEquity)) {
                return false;
            }
            TimeBasedEquity timeBasedEquity = (TimeBasedEquity) obj;
            if (!ValueUtils.areEqual(this.equityId, timeBasedEquity.equityId)) {
                return false;
            }
            if (!ValueUtils.areEqual(this.equityName, timeBasedEquity.equityName)) {
                return false;
            }
            if (this.endTime != timeBasedEquity.endTime) {
                return false;
            }
            if (!ValueUtils.areEqual(this.equityIds, timeBasedEquity.equityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.equityId.hashCode() * 31) + this.equityName.hashCode()) * 31;
        // Long.hashCode folds the high and low 32 bits of endTime with XOR, so an endTime of 1
        // hashes to 1. Then id hash 1, name hash 0, endTime 1 and id-list hash 0 give
        // ((1*31+0)*31+1)*31+0 = 29822.
        return ((hashCode + Long.hashCode(this.endTime)) * 31) + this.equityIds.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.equityId + StringDecoder.decode("") + this.equityName + StringDecoder.decode("") + this.endTime + StringDecoder.decode("") + this.equityIds + "";
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}

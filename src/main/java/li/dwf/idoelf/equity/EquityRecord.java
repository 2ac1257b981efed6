/*
 * Immutable value type for an equity entry with an id, an optional name, a count and a string of
 * linked ids. hasTimesInRange is its only logic beyond equality, hashing and getters.
 */
package li.dwf.idoelf.equity;

import util.lang.check.ValueUtils;

import li.protect.strings.runtime.StringDecoder;

public final class EquityRecord {

    public final String equityId;
    public final String equityName;
    public final int times;
    public final String timesEquityIds;

    /**
     * equityName is the one string not null-checked here, which is why hashCode guards it.
     */
    public EquityRecord(String equityId, String equityName, int times, String timesEquityIds) {
        ValueUtils.checkNotNullParameter(equityId, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(timesEquityIds, StringDecoder.decode(""));
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    /**
     * True only for counts 2, 3 and 4. For example, 1, 5, zero and negatives all give false.
     */
    public final boolean hasTimesInRange() {
        return this.times == 2 || this.times == 3 || this.times == 4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EquityRecord)) {
                return false;
            }
            EquityRecord equityRecord = (EquityRecord) obj;
            if (!ValueUtils.areEqual(this.equityId, equityRecord.equityId)) {
                return false;
            }
            if (!ValueUtils.areEqual(this.equityName, equityRecord.equityName)) {
                return false;
            }
            if (this.times != equityRecord.times) {
                return false;
            }
            if (!ValueUtils.areEqual(this.timesEquityIds, equityRecord.timesEquityIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null equityName adds 0 in its slot. For example, id hash 1, null name, times 2 and
        // id-list hash 0 give ((1*31+0)*31+2)*31+0 = 29853.
        int hashCode = this.equityId.hashCode() * 31;
        String str = this.equityName;
        return ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.times) * 31) + this.timesEquityIds.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.equityId + StringDecoder.decode("") + this.equityName + StringDecoder.decode("") + this.times + StringDecoder.decode("") + this.timesEquityIds + "";
    }

    public final String getEquityId() {
        return this.equityId;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getTimes() {
        return this.times;
    }

    public final String getTimesEquityIds() {
        return this.timesEquityIds;
    }
}

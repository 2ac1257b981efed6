/*
 * Immutable value type for a named flag with an on/off state, a time value and a code. Equality
 * and hashing cover all four fields.
 */
package li.dwf.idoelf.equity;

import util.lang.check.ValueUtils;

import li.protect.strings.runtime.StringDecoder;

public final class EquityFlag {

    public final String name;
    public final boolean enabled;
    public final long time;
    public final String code;

    /**
     * name and code are null-checked; time has no range check.
     */
    public EquityFlag(String name, boolean enabled, long time, String code) {
        ValueUtils.checkNotNullParameter(name, StringDecoder.decode(""));
        ValueUtils.checkNotNullParameter(code, StringDecoder.decode(""));
        this.name = name;
        this.enabled = enabled;
        this.time = time;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing an instance with itself skips the field checks and falls through to true.
        if (this != obj) {
            if (!(obj instanceof EquityFlag)) {
                return false;
            }
            EquityFlag equityFlag = (EquityFlag) obj;
            if (!ValueUtils.areEqual(this.name, equityFlag.name)) {
                return false;
            }
            if (this.enabled != equityFlag.enabled) {
                return false;
            }
            if (this.time != equityFlag.time) {
                return false;
            }
            if (!ValueUtils.areEqual(this.code, equityFlag.code)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds name, enabled, time and code with multiplier 31. For example, name hash 1, enabled
        // true, time 0 and code hash 0 give ((1*31+1)*31+0)*31+0 = 30752.
        int hashCode = ((this.name.hashCode() * 31) + (this.enabled ? 1 : 0)) * 31;
        return ((hashCode + Long.hashCode(this.time)) * 31) + this.code.hashCode();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.time + StringDecoder.decode("") + this.code + "";
    }
}

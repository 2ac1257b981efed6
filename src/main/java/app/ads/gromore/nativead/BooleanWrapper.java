/*
 * Wraps one boolean as an AdEvent with value semantics: equals matches any BooleanWrapper holding
 * the same flag, and hashCode gives 1 for true and 0 for false, so equal wrappers hash alike.
 */
package app.ads.gromore.nativead;

import li.protect.strings.runtime.StringDecoder;

public final class BooleanWrapper implements AdEvent {
    public final boolean value;

    public BooleanWrapper(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BooleanWrapper)) {
            return false;
        }
        BooleanWrapper other = (BooleanWrapper) object;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        boolean bl2 = this.value;
        if (bl2) {
            return 1;
        }
        return bl2 ? 1 : 0;
    }

    @Override
    public String toString() {
        // The flag prints as true or false just before the closing parenthesis.
        return StringDecoder.decode("") + this.value + ')';
    }
}

/*
 * Wraps an int item id in an immutable value object. Equality and hash depend only on that int, so
 * two instances with the same value match as set members or map keys.
 */
package app.gallery.feature.media.model;

import app.common.core.util.TextDecoder;

public final class ItemId {

    public final int value;

    public ItemId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemId)) {
            return false;
        }
        ItemId itemId = (ItemId) other;
        return this.value == itemId.value;
    }

    public int hashCode() {
        // Agrees with equals: equal values always give equal hashes.
        return Integer.hashCode(this.value);
    }

    public String toString() {
        // Joins a decoded label with the value; the trailing empty string adds nothing.
        return TextDecoder.decode("") + this.value + "";
    }
}

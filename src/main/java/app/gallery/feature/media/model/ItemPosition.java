/*
 * Wraps an int position in an immutable value object. Equality and hash depend only on that int,
 * so two instances with the same value match as set members or map keys.
 */
package app.gallery.feature.media.model;

import app.common.core.util.TextDecoder;

public final class ItemPosition {
    public final int value;

    public ItemPosition(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemPosition)) {
            return false;
        }
        ItemPosition itemPosition = (ItemPosition) other;
        return this.value == itemPosition.value;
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

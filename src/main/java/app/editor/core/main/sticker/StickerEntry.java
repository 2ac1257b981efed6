/*
 * Immutable key and value strings stored as one queued sticker event; equality and hashing use
 * both fields, so entries with the same key and value match each other in list searches and
 * removals.
 */
package app.editor.core.main.sticker;

import kotlin.jvm.internal.Intrinsics;

import li.protect.strings.runtime.StringDecoder;

public final class StickerEntry {
    public final String key;
    public final String value;

    public StickerEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        // Each field is prefixed by a decoded label string, and a null key or value prints as
        // "null".
        return StringDecoder.decode("") + this.key +
                StringDecoder.decode("") + this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!( o instanceof StickerEntry)) return false;
        StickerEntry other = (StickerEntry) o;
        if (!Intrinsics.areEqual(this.key, other.key)) return false;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only value is null-checked, so a null key throws a NullPointerException; key "a" with a
        // null value gives 97 * 31 + 0 = 3007.
        int result = this.key.hashCode();
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }
}

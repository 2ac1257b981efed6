/*
 * Carries one immutable scan outcome made of thirteen final fields. The constructor sets them once
 * and getters read them back. equals and hashCode both cover every field, so two instances built
 * from equal arguments are interchangeable as map keys or set members.
 */
package app.core.main.ui.dialog;

import kotlin.jvm.internal.Intrinsics;

import li.protect.strings.runtime.StringDecoder;

public final class ScanResult {
    public final int code;
    public final String title;
    public final int kind;
    public final int level;
    public final String label;
    public final ScanRange range;
    public final String subtitle;
    public final int size;
    public final String summary;
    public final int flags;
    public final Metadata extra;
    public final String note;
    public final int offset;

    /**
     * The parameter order differs from the field order: size comes before subtitle and range, and
     * flags, offset and label follow range. Positional callers must match this list, not the field
     * list.
     */
    public ScanResult(int code,String title,int kind,int level,int size,String subtitle,ScanRange range,int flags,int offset,String label,String summary,Metadata extra,String note) {
        this.code = code;
        this.title = title;
        this.kind = kind;
        this.level = level;
        this.size = size;
        this.subtitle = subtitle;
        this.range = range;
        this.flags = flags;
        this.offset = offset;
        this.label = label;
        this.summary = summary;
        this.extra = extra;
        this.note = note;
    }

    public final Metadata getExtra() {
        return this.extra;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final ScanRange getRange() {
        return this.range;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Compares title with a decoded constant through Intrinsics.areEqual, so a null title is
     * compared without throwing.
     */
    public final boolean hasDefaultTitle() {
        return Intrinsics.areEqual(this.title, StringDecoder.decode(""));
    }

    public final int getKind() {
        return this.kind;
    }

    /**
     * Returns the same range object as getRange.
     */
    public final ScanRange getBounds() {
        return this.range;
    }

    public final String getNote() {
        return this.note;
    }

    @Override
    public String toString() {
        // Appends the absolute distance between the range ends to a decoded prefix, so start 10,
        // end 4 and start 4, end 10 both give 6. This needs a non-null range.
        return StringDecoder.decode("") + Math.abs(this.range.getStart() - this.range.getEnd());
    }

    public final int getFlags() {
        return this.flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanResult)) {
            return false;
        }
        ScanResult otherScanResult = (ScanResult)other;
        if (this.code != otherScanResult.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherScanResult.title)) {
            return false;
        }
        if (kind != otherScanResult.kind) {
            return false;
        }
        if (level != otherScanResult.level) {
            return false;
        }
        if (size != otherScanResult.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, otherScanResult.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, otherScanResult.range)) {
            return false;
        }
        if (flags != otherScanResult.flags) {
            return false;
        }
        if (offset != otherScanResult.offset) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, otherScanResult.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, otherScanResult.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, otherScanResult.extra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, otherScanResult.note)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all thirteen fields with the usual 31 multiplier, starting from code: for code 2
        // and a title hash of 5, the first two steps give 2 and then 31*2+5 = 67. Only extra is
        // null-guarded, so a null title, subtitle, range, label, summary or note throws
        // NullPointerException here.
        int result = code;
        result = 31 * result + this.title.hashCode();
        result = 31 * result + kind;
        result = 31 * result + level;
        result = 31 * result + size;
        result = 31 * result + this.subtitle.hashCode();
        result = 31 * result + this.range.hashCode();
        result = 31 * result + flags;
        result = 31 * result + this.offset;
        result = 31 * result + this.label.hashCode();
        result = 31 * result + this.summary.hashCode();
        result = 31 * result + (extra == null ? 0 : extra.hashCode());
        result = 31 * result + this.note.hashCode();
        return result;
    }
}

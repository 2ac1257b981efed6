/*
 * Describes one list entry with a name, type, flag and value, an optional payload and an optional
 * child of the same type.
 */
package com.kwad.sdk.ranger.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code RangerPayloadJsonParser} reads and writes.
 */
public class RangerListItem extends ResponseItem {
    public String name;
    public String type;
    public boolean enabled;
    public String value;
    public RangerPayloadItem payload;
    /**
     * Because child has the same type, entries can form a chain that ends at the first null child.
     */
    public RangerListItem child;

    public static final class RangerPayloadItem extends ResponseItem {
        public String name;
        public boolean enabled;
        /**
         * Inside this class the simple name ClassFieldInfo resolves to the empty nested class
         * below, not to the field model class of the same name in another package.
         */
        public List<ClassFieldInfo> classFieldInfos;
    }

    public static final class ClassFieldInfo extends ResponseItem {
    }
}

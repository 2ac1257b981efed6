/*
 * Holds numbers, a string list and two lists of records: the nested RangerDataItem and the
 * imported RangerListItem.
 */
package com.kwad.sdk.ranger;

import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.ranger.model.RangerListItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code RangerDataJsonParser} reads and writes.
 */
public class RangerData extends ResponseItem {
    public long longValue1;
    public List<String> stringList;
    public List<RangerDataItem> dataItems;
    public long longValue2;
    public double doubleValue;
    public List<RangerListItem> listItems;

    /**
     * A name and a value, both strings, with no other fields.
     */
    public static final class RangerDataItem extends ResponseItem {
        public String name;
        public String value;
    }
}

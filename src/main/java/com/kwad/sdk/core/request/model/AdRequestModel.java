/*
 * Flat request payload of twenty-three numbered strings, eight numbered ints, one long and one
 * JSONArray. The numbers in the names carry no meaning of their own, so what each field holds is
 * settled only by the parser that reads and writes this class.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import org.json.JSONArray;

/**
 * Ad SDK data: the fields that {@code RequestModelJsonParser} reads and writes.
 */
public final class AdRequestModel extends ResponseItem {
    public String stringField1;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public int intField1;
    public int intField2;
    public String stringField9;
    public String stringField10;
    public int intField3;
    public int intField4;
    public int intField5;
    public int intField6;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public int intField7;
    public String stringField14;
    public String stringField15;
    public String stringField16;
    public String stringField17;
    /**
     * Holds a plain org.json array rather than a list of ResponseItem models, so its elements get
     * no registry lookup.
     */
    public JSONArray jsonArrayField;
    public String stringField18;
    public int intField8;
    public String stringField19;
    public String stringField20;
    public String stringField21;
    public long longField1;
    public String stringField22;
    public String stringField23;
}

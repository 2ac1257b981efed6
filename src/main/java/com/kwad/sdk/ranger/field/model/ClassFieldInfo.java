package com.kwad.sdk.ranger.field.model;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code ClassFieldInfoParser} reads and writes.
 */
public final class ClassFieldInfo extends ResponseItem {
    public String typeName;
    public String packageName;
    public String description;
    public List<String> annotations;
    public String fieldName;
    public String className;
    public List<ClassFieldInfo> fieldInfos;
}

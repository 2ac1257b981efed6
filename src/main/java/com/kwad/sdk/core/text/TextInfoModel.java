package com.kwad.sdk.core.text;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code StringPairJsonParser} reads and writes.
 */
public final class TextInfoModel extends ResponseItem {
    public String title;
    public String subTitle;
}

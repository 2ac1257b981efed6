package com.kwad.sdk.utils.step;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code TripleIntHolder} reads and writes.
 */
public final class StepInfo extends ResponseItem {
    public int stepOne;
    public int stepTwo;
    public int stepThree;
}

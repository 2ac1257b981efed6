package com.kwad.sdk.core;

/**
 * {@link JsonModel} under its short name, as the parsers in {@code core.b.a} see it.
 */
public interface b_2 {
}

package com.kwad.sdk.core.webview.data.card;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data.
 */
public final class CardDetail extends ResponseItem {
}

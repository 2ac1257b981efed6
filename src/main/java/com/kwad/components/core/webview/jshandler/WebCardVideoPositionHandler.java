/*
 * Nests a position holder, which in turn nests a four-corner model; all of them hold plain public
 * fields.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class WebCardVideoPositionHandler {
    public static class VideoPosition extends ResponseItem {
        /**
         * These four double fields sit beside four int fields with similar names; both sets are
         * stored independently, and neither is derived from the other here.
         */
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static final class KSAdJSCornerModel extends ResponseItem {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}

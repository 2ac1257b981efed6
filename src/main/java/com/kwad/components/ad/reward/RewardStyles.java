/*
 * Serves only as a container for the nested style type and has no members of its own.
 */
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class RewardStyles {
    /**
     * Text, a style code, and icon and cover URLs for one element; every field starts as 0 or null
     * until filled.
     */
    public static final class ElementStyle extends ResponseItem {
        public int style;
        public String title;
        public String subtitle;
        public String buttonText;
        public String tagText;
        public String iconUrl;
        public String coverUrl;
        public String desc;
        public String extra;
        public String footer;
    }
}

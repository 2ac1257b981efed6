package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Holds the ad SDK data classes of this name.
 */
public final class TemplateReporter {
    public static final class TemplateReportData extends ResponseItem {
        public String templateId;
        public String templateName;
        public int templateType;
        public int templateVersion;
        public int loadType;
        public int renderStatus;
        public int errorCode;
    }
}

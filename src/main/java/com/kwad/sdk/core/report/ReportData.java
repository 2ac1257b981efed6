/*
 * Flat event report covering session and sequence ids, timing and duration counters, page and
 * source context, app and device strings, and raw JSON extras. ResponseItem resolves the parser
 * with getClass() and this class is not final, so converting a subclass instance asks the registry
 * with the subclass's own Class.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad SDK data: the fields that {@code ReportJsonConverter} reads and writes.
 */
public class ReportData extends ResponseItem {
    public long timestamp;
    public String sessionId;
    public long sequenceId;
    public long batchId;
    public long actionType;
    public String payload;
    public long llsid;
    /**
     * extra, impressionExtra and clientParams hold plain org.json objects, and the JSONArray
     * fields below hold plain arrays. They are not ResponseItem models, so no registry lookup is
     * involved in their contents.
     */
    public JSONObject extra;
    public JSONObject impressionExtra;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long startOffset;
    public long totalDuration;
    public long playDuration;
    public long stayDuration;
    public long blockDuration;
    public long intervalDuration;
    public long totalIntervalDuration;
    public long flowCount;
    public long blockCount;
    public int contentSourceType;
    public int aggregationSource;
    public String entryPageSource;
    /**
     * urlPackage and sourceUrlPackage are two separate references of the same type; neither is
     * initialised here, so both start null.
     */
    public URLPackage urlPackage;
    public URLPackage sourceUrlPackage;
    public long referenceId;
    public String pageName;
    public JSONArray tagList;
    public JSONArray itemList;
    /**
     * The simple name ExtraInfo here resolves to the nested ReportData.ExtraInfo below, not to
     * ExtraReporter.ExtraInfo. Like every object field in this class, it starts null.
     */
    public ExtraInfo extraInfo;
    public int likeStatus;
    public int followStatus;
    public int entranceType;
    public int downloadStatus;
    public int sceneType;
    public String reason;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String templateId;
    public JSONObject clientParams;
    public JSONArray adList;
    public long downloadDuration;
    public int pageType;
    public int installStatus;
    public int playStatus;
    public int closeType;
    public JSONArray eventList;
    public boolean autoPlay;
    public String downloadSource;
    public int triggerType;
    public long clickTime;
    public long releaseTime;
    public int clickType;
    public String clickArea;
    public long loadStartTime;
    public long loadEndTime;
    public long renderTime;
    public long cacheSize;
    public String buttonText;
    public String deepLinkUrl;
    public long elapsedTime;
    public long remainingTime;
    public int retryCount;
    public JSONArray taskList;
    public long requestTime;
    public JSONArray resultList;
    public String packageName;
    public String appName;
    public String appVersion;
    public String channelName;
    public String installSource;
    public int networkType;
    public String landingUrl;
    public String liveStreamId;
    public String trace;
    public int orientation;
    public int screenState;
    public String sdkVersion;
    public String deviceInfo;
    public String pageUrl;
    public int pageIndex;
    public long launchTime;
    public long pauseTime;
    public long adSequence;
    public String extraMessage;
    public String extraDetail;

    /**
     * Declares no fields, so any data it carries depends on the parser found for this exact class.
     * When none is found, ResponseItem leaves the object unchanged on parse and writes an empty
     * object.
     */
    public static final class ExtraInfo extends ResponseItem {
    }
}

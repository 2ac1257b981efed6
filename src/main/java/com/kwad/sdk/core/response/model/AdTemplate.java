/*
 * A flat data holder of forty-one public, mutable fields with no nested types or methods, linking
 * to other holders such as the AdInfo list, SceneImpl, VideoPlayerStatus, PageInfo, AdStatusInfo
 * and AdVideoPreCacheConfig. Each field starts at null, zero or false, and no code here keeps any
 * two fields consistent.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.ResponseItem;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code AdTemplateJsonParser} reads and writes.
 */
public final class AdTemplate extends ResponseItem {
    /**
     * Kept as a String beside the typed fields; no code in this class updates it when they change.
     */
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int contentType;
    /**
     * Null, not empty, until assigned, so callers check for null before iterating.
     */
    public List<AdInfo> adInfoList;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public SceneImpl mAdScene;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public boolean converted;
    public boolean fromCache;
    public long loadDataTime;
    public long showStartTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public AdStatusInfo mAdStatusInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
}

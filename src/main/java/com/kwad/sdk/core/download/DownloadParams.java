/*
 * Carries one download's app identity, file URL and checksum, size, task id, file path and
 * behaviour flags; it converts to and from JSON only through the parser that ResponseItem finds
 * for its exact class.
 */
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code DownloadParamsSerializer} reads and writes.
 */
public final class DownloadParams extends ResponseItem {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}

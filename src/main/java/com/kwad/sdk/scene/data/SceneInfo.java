package com.kwad.sdk.scene.data;

import com.kwad.sdk.core.response.base.ResponseItem;

import java.util.List;

/**
 * Ad SDK data: the fields that {@code SceneInfoJsonParser} reads and writes.
 */
public final class SceneInfo extends ResponseItem {
    public String sceneId;
    public List<ApkInfo> apkInfoList;
}

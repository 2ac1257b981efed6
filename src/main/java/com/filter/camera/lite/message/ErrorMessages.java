/*
 * Re-exports R.string ids for error messages under the same names, so callers can pass them to
 * Context.getString. The fields hold only ids; the text lives in the string resources.
 */
package com.filter.camera.lite.message;

import cn.fenvolor.R;

/**
 * The messages shown for the server's error codes (string resources).
 */
public final class ErrorMessages {

    /**
     * Each field copies the R.string id of its own name; names that share a prefix, such as
     * face_fusion, cover several codes under that prefix.
     */
    public static final int ace_thirdClassifyList_z_1000_error_msg = R.string.ace_thirdClassifyList_z_1000_error_msg;
    public static final int appearance_score_407_error_msg = R.string.appearance_score_407_error_msg;
    public static final int changeface_record_result_409_error_msg = R.string.changeface_record_result_409_error_msg;
    public static final int changeface_record_result_410_error_msg = R.string.changeface_record_result_410_error_msg;
    public static final int changeface_record_result_411_error_msg = R.string.changeface_record_result_411_error_msg;
    public static final int changeface_record_result_421_error_msg = R.string.changeface_record_result_421_error_msg;
    public static final int face_fusion_400_error_msg = R.string.face_fusion_400_error_msg;
    public static final int face_fusion_407_error_msg = R.string.face_fusion_407_error_msg;
    public static final int face_fusion_408_error_msg = R.string.face_fusion_408_error_msg;
    public static final int face_fusion_41101_error_msg = R.string.face_fusion_41101_error_msg;
    public static final int face_fusion_41105_error_msg = R.string.face_fusion_41105_error_msg;
    public static final int face_fusion_604_error_msg = R.string.face_fusion_604_error_msg;
    public static final int face_fusion_90000_error_msg = R.string.face_fusion_90000_error_msg;
    public static final int sticker_list_10003_error_msg = R.string.sticker_list_10003_error_msg;
    public static final int v2_goods_44005_error_msg = R.string.v2_goods_44005_error_msg;

    /**
     * Private so the class is used only for its constants.
     */
    private ErrorMessages() {
    }
}

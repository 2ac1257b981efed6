/*
 * Turns an HTTP response into a ParseResult wrapping SspResponseData, keeping only the first ad
 * offer found for the configured placement. The result starts with error code -1001, and each
 * failing check overwrites the code and message before returning early. IO errors and JSON syntax
 * errors therefore come back as a result still carrying -1001 instead of being thrown. adType
 * steers SspJson's parsing of the data object, and mPlacementId picks which list of offers is
 * used.
 */
package org.lorvaria.ssplib;

import android.text.TextUtils;

import eiida.ofedilssj.ParseResult;
import eiida.ofedilssj.lsweifi.ResponseParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import li.ijodfili.idoelf.isajdi.fileol_2;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SspResponse extends ResponseParser<SspResponseData> {

    public static final boolean DEBUG = false;
    public static final String TAG = fileol_2.idoelf("");

    public SspAdConstants.AD_TYPE adType;
    public String mPlacementId;

    public SspResponse(SspAdConstants.AD_TYPE type, String placementId) {
        adType = type;
        mPlacementId = placementId;
    }

    @Override
    public ParseResult<SspResponseData> parser(okhttp3.Response response) {

        SspResponseData result = new SspResponseData();
        // This default stays when the body can't be read or isn't valid JSON, because those paths
        // return without setting another code.
        result.setErrorCode(-1001);
        result.setErrorCodeMsg(fileol_2.idoelf(""));

        try {
            String res = response.body().string();
            // An empty body gets its own code, -2006, which separates it from malformed JSON,
            // which keeps -1001.
            if (TextUtils.isEmpty(res)) {
                result.setErrorCode(-2006);
                result.setErrorCodeMsg(fileol_2.idoelf(""));
                return new ParseResult<>(result);
            }

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(res);
            } catch (JSONException e) {
                return new ParseResult<>(result);
            }

            // value is read but not used
            jsonObject.optString(fileol_2.idoelf(""));

            // Success holds only when this field equals exactly 1; a missing field reads as 0
            // through optInt and so counts as failure.
            boolean succeed = 1 == jsonObject.optInt(fileol_2.idoelf(""));
            int code = jsonObject.optInt(fileol_2.idoelf(""));
            String msg = jsonObject.optString(fileol_2.idoelf(""));
            JSONObject jsonObjectData =
                    jsonObject.optJSONObject(fileol_2.idoelf(""));

            // The server's code, flag and message are copied before the success check, so a failed
            // request hands them to the caller unchanged.
            result.setErrorCode(code);
            result.setSucceed(succeed);
            result.setErrorCodeMsg(msg);
            if (!succeed) {
                return new ParseResult<>(result);
            }

            // The succeed flag stays true on this path; only the code and message change to -2007.
            if (jsonObjectData == null) {
                result.setErrorCode(-2007);
                result.setErrorCodeMsg(fileol_2.idoelf(""));
                return new ParseResult<>(result);
            }

            Map<String, List<SspAdOffer>> map = SspJson.INSTANCE.parseAdData(jsonObjectData, adType);
            // A null map, no entry for this placement, and an empty list all end in -2008, which
            // also guards the get(0) below.
            if (map == null || map.get(mPlacementId) == null || map.get(mPlacementId).isEmpty()) {
                result.setErrorCode(-2008);
                result.setErrorCodeMsg(fileol_2.idoelf(""));
                return new ParseResult<>(result);
            }

            List<SspAdOffer> list = map.get(mPlacementId);
            // Only the first offer for the placement is kept; any later ones are dropped.
            SspAdOffer data = list.get(0);

            result.setSspAdOffer(data);
        } catch (IOException e) {
            return new ParseResult<>(result);
        }

        // On success the error code stays whatever the server sent.
        return new ParseResult<>(result);
    }

}

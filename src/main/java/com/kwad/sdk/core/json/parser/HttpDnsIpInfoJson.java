/*
 * Reads and writes the ip string and integer weight of an HttpDnsInfo IpInfo as JSON. fillFromJson
 * overwrites both fields whenever json is non-null. toJson writes only the fields that differ from
 * their defaults, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo;
import com.kwad.sdk.utils.JsonUtils;
import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoJson implements JsonParser
{
    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json)
    {
        fillFromJson((IpInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return toJson((IpInfo) jsonModel, json);
    }

    public static void fillFromJson(IpInfo ipInfo, JSONObject json)
    {
        if (json != null)
        {
            ipInfo.ip = json.optString(StringDecoder.decode(""));
            // For a JSON null, optString returns the text of JSONObject.NULL, so that text ends as
            // an empty ip, the same as an absent key.
            if (JSONObject.NULL.toString().equals(ipInfo.ip))
            {
                ipInfo.ip = "";
            }
            ipInfo.weight = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(IpInfo ipInfo, JSONObject json)
    {
        JSONObject iPInfo = json == null ? new JSONObject() : json;
        if (ipInfo.ip != null && !ipInfo.ip.equals(""))
        {
            JsonUtils.putValue(iPInfo, StringDecoder.decode(""), ipInfo.ip);
        }
        if (ipInfo.weight != 0)
        {
            JsonUtils.putValue(iPInfo, StringDecoder.decode(""), ipInfo.weight);
        }
        return iPInfo;
    }
}

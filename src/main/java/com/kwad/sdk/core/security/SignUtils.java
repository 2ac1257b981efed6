package com.kwad.sdk.core.security;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextProvider;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;

public final class SignUtils {
    public static void sign(String requestUrl, Map<String, String> header, String params) {
        String payload = buildSignPayload(requestUrl, params);
        String signHeader = computeSignature(payload);
        header.put(StringDecoder.decode(""), signHeader);
    }

    public static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        // split treats the decoded separator as a regular expression and drops trailing empty
        // pieces. Sorting uses String natural order, so pieces "b=2" and "a=1" come out as "a=1"
        // then "b=2".
        String[] resultUrl = query.split(StringDecoder.decode(""));
        Arrays.sort(resultUrl);
        return TextUtils.join(StringDecoder.decode(""), resultUrl);
    }

    public static String emptyIfNull(String target) {
        return target == null ? "" : target;
    }

    public static String buildSignPayload(String url, String params) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String query = uri.getQuery();
        return path + StringDecoder.decode("") + sortQuery(query) + StringDecoder.decode("") + params;
    }

    public static String computeSignature(String payload) {
        Context context = ServiceProvider.get(ContextProvider.class).getContext();
        if (context == null) {
            return "";
        }
        String signature = KWEGIDDFP.doSign(context, payload);
        if (signature == null) {
            return "";
        }
        return signature;
    }
}

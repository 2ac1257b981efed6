package com.kwad.sdk.core.security;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.LogUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextProvider;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.KeyUtils;

import java.util.Map;

import li.protect.strings.runtime.StringDecoder;

public final class DefaultRequestCrypto implements RequestCrypto {

    public static String appKey;

    /**
     * A non-empty cached key is returned as is. Otherwise the key is the package name plus
     * AppUtils' suffix, and it is cached. With no context the method returns "" and caches
     * nothing, so a later call tries again.
     */
    public static String getAppKey() {
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        Context context = ServiceProvider.get(ContextProvider.class).getContext();
        if (context == null) {
            return "";
        }
        appKey = context.getPackageName() + AppUtils.getPackageSuffix(context);
        return appKey;
    }

    @Override
    public final void addSignature(String url, Map<String, String> headers, String param) {
        SignUtils.sign(url, headers, param);
    }

    @Override
    public final String encrypt(String data) {
        try {
            String aesKey = KeyUtils.getKey(0);
            // getBytes uses the platform default charset. A cipher failure does not throw out of
            // aesEncrypt, so it produces the encoding of an empty array rather than the plain data
            // from the catch.
            byte[] gzip = CryptoUtils.gzipCompress(data.getBytes());
            byte[] aes = CryptoUtils.aesEncrypt(aesKey.getBytes(StringDecoder.decode("")), gzip);
            byte[] base64 = Base64Codec.getEncoder().encode(aes);
            return new String(base64, StringDecoder.decode(""));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return data;
    }

    @Override
    public final void putAppHeaders(@NonNull Map<String, String> map) {
        map.put(StringDecoder.decode(""), getAppKey());
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final String getResponseData(String resp) {
        try {
            String aesKey = KeyUtils.getKey(0);
            byte[] base64 = Base64Codec.getDecoder().decode(resp.getBytes());
            byte[] aes = CryptoUtils.aesDecrypt(aesKey, base64);
            // If decryption failed, aes is empty and decompression throws on the missing gzip
            // header, so the raw response is returned.
            byte[] gzip = CryptoUtils.gzipDecompress(aes);
            String respStr = new String(gzip, StringDecoder.decode(""));
            return respStr;
        } catch (Exception e) {
            // on any failure the raw response is returned
        }
        return resp;
    }
}

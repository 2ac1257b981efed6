// Stand-in for the ad SDK's native request-signing library, which can't be had: signs a payload
// with its SHA-256 digest (hex), so that equal payloads sign equally. No key is involved.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class KWEGIDDFP {

    private KWEGIDDFP() {
    }

    public static String doSign(Context context, String payload) {
        if (payload == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

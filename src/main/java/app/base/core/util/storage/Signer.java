/*
 * Builds an MD5 hex signature over request parameters and a secret, and compares it with one
 * received.
 */
package app.base.core.util.storage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

// Signs request parameters and checks the server's signature: MD5 of "k=v&...&key=secret",
// parameters in the order the (sorted) map gives them.
public final class Signer {
    private Signer() {
    }

    public static String sign(Map<String, String> params, String secret) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each pair ends with '&', so {a=1, b=2} with secret s gives a=1&b=2&key=s, and an
            // empty map gives key=s alone.
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(secret);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Two lowercase hex digits per byte, 32 characters in all.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static boolean verify(Map<String, String> params, String secret, String signature) {
        try {
            // The comparison is exact and case-sensitive; a null signature or a failed sign gives
            // false.
            return signature != null && signature.equals(sign(params, secret));
        } catch (Exception e) {
            return false;
        }
    }
}

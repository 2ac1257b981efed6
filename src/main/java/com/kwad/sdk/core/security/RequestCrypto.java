package com.kwad.sdk.core.security;

import java.util.Map;

/**
 * Signs, encrypts and decrypts the SDK's requests.
 */
public interface RequestCrypto {

    void addSignature(String url, Map<String, String> headers, String param);

    String encrypt(String data);

    void putAppHeaders(Map<String, String> map);

    String getResponseData(String resp);
}

/*
 * Checks request signing in DefaultRequestCrypto and SignUtils, plus the app headers and response
 * decoding. Before each test, hostContext registers the Robolectric application as the
 * ContextProvider, and getAppKey is expected to return that context's package name. Signing is
 * compared across both entry points, with the same query given in different orders.
 */
package com.kwad.sdk.core.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The separators, header names, charset and cipher names are hidden strings, empty under the
// string stand-in; the tests check what the code does with them.
@RunWith(RobolectricTestRunner.class)
public class RequestSecurityTest {

    @Before
    public void hostContext() {
        ServiceProvider.put(ContextProvider.class, RuntimeEnvironment::getApplication);
    }

    @Test
    public void signatureHeaderDoesNotDependOnQueryOrder() {
        Map<String, String> first = new HashMap<>();
        Map<String, String> second = new HashMap<>();
        // The query parameters are swapped between the two calls, so equal header maps show the
        // signature does not depend on parameter order.
        new DefaultRequestCrypto().addSignature("https://localhost/api/ad?b=2&a=1", first, "body");
        SignUtils.sign("https://localhost/api/ad?a=1&b=2", second, "body");

        assertFalse(first.get("").isEmpty());
        assertEquals(first, second);
        Map<String, String> other = new HashMap<>();
        // A different body must change the headers, so the body is part of what is signed.
        SignUtils.sign("https://localhost/api/ad?a=1&b=2", other, "other body");
        assertFalse(first.equals(other));
    }

    @Test
    public void sortQueryOrdersItsParts() {
        assertEquals("", SignUtils.sortQuery(null));
        // For b=2&a=1 the expected result is every character of the input, separators included, in
        // ascending order.
        assertEquals("&12==ab", SignUtils.sortQuery("b=2&a=1"));
    }

    @Test
    public void appHeadersAndUnreadableResponse() {
        DefaultRequestCrypto crypto = new DefaultRequestCrypto();
        // Clearing the cached key forces getAppKey to work it out again.
        DefaultRequestCrypto.appKey = null;
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), DefaultRequestCrypto.getAppKey());

        Map<String, String> headers = new HashMap<>();
        crypto.putAppHeaders(headers);
        assertEquals(1, headers.size());
        // Input that cannot be decoded is expected to come back unchanged.
        assertEquals("not base64 %", crypto.getResponseData("not base64 %"));
    }
}

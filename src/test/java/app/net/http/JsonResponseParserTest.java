/*
 * Checks how JsonResponseParser turns a response string into its data or an ApiException code. A
 * code of 0, or no code at all, is accepted and stored in the code field. A non-zero code is
 * thrown as that code, and empty, null or unparsable input is thrown as -4115.
 */
package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The field names are hidden strings and stay empty, so the code and data fields are both "".
@RunWith(RobolectricTestRunner.class)
public class JsonResponseParserTest {

    private final JsonResponseParser parser = new JsonResponseParser(RuntimeEnvironment.getApplication());

    /**
     * Returns the code of the ApiException that parse throws. fail() always throws, so the final
     * return is never reached; Java still requires it.
     */
    private static int codeOf(JsonResponseParser parser, String response) {
        try {
            parser.parse(false, response);
        } catch (ApiException e) {
            return e.getCode();
        }
        fail("no ApiException for " + response);
        return 0;
    }

    @Test
    public void goodResponseIsParsedAndItsDataHandedOn() throws ApiException {
        // The single key "" serves as both the code field and the data field, so the code reads 0
        // and the data comes back as the string "0".
        assertEquals("0", parser.parse(false, "{\"\":0}"));
        assertEquals(0, parser.code);
        // No code at all counts as good too.
        assertEquals("", parser.parse(false, "{\"other\":1}"));
        // When the code is absent, -4112 is stored and the data comes back as "".
        assertEquals(-4112, parser.code);
    }

    @Test
    public void errorCodeEmptyAndMalformedResponsesThrow() {
        // A non-zero code such as 1001 is thrown with that same code.
        assertEquals(1001, codeOf(parser, "{\"\":1001}"));
        // Empty, null and non-JSON input all end up as -4115.
        assertEquals(-4115, codeOf(parser, ""));
        assertEquals(-4115, codeOf(parser, null));
        assertEquals(-4115, codeOf(parser, "not json"));
    }
}

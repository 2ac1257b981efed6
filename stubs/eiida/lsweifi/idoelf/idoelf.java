// Stand-in for the analytics SDK's event calls (an outside analytics backend, obfuscated name):
// each event is written to the log and goes nowhere else.
package eiida.lsweifi.idoelf;

import android.util.Log;

public final class idoelf {

    private static final String TAG = "Analytics";

    private idoelf() {
    }

    public static void efooe(String event, String label) {
        Log.d(TAG, event + " " + label);
    }

    public static void ief(String event, String key, String value) {
        Log.d(TAG, event + " " + key + "=" + value);
    }

    public static void isajdi(String event, String label) {
        Log.d(TAG, event + " " + label);
    }
}

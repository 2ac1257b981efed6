/*
 * Shared setting and placeholder of the ad stand-ins under stubs/ (ad networks and mediation
 * SDKs are outside services and are not rebuilt). No network: a load fills with a plain
 * placeholder ad view (a solid view with the word "Ad") or fails, as the caller asks or this
 * setting says.
 */
package ads.standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {
    /** Whether ad loads fill (true) or fail with "no fill" (false). */
    public static volatile boolean fill = true;
    /** Whether a shown reward video is watched to its reward (true) or closed before it (false). */
    public static volatile boolean reward = true;
    /** Error code and message that a failed load reports. */
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MESSAGE = "no fill";

    private AdStandIn() {
    }

    /** A solid placeholder ad view with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        return view;
    }
}

package org.lorvaria.ssplib.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Screen and network values that the ad player needs. */
public final class Util {
    public static int widthPixels;
    public static int heightPixels;

    private Util() {
    }

    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    public static void getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    /** The device's first IPv4 address that is not the loopback one, or "" when it has none. */
    public static String getIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | RuntimeException ignored) {
            // no address can be read
        }
        return "";
    }
}

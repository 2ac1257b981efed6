/*
 * Each URL in a list has the offer's macros filled in and is sent as an asynchronous GET on one
 * shared OkHttp client. Responses are only closed and failures are ignored, so callers never learn
 * the outcome. Impressions pass a once-only check on the offer's impressioned flag; progress and
 * click sends have no check here.
 */
package org.lorvaria.ssplib;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Sends an offer's tracking URLs (GET, macros filled in), in the background. */
public final class SspAdTrack {
    public static final SspAdTrack INSTANCE = new SspAdTrack();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private SspAdTrack() {
    }

    // Sends the impression once; the offer counts it as shown from then on.
    public static void doTrackImpression(SspAdOffer offer, List<String> urls) {
        if (offer.impressioned) {
            return;
        }
        // The flag is set before any request is queued, so the impression counts as sent even if
        // every request fails.
        offer.impressioned = true;
        send(offer, urls);
    }

    public final void doTrackVideoPlayProgress(SspAdOffer offer, List<String> urls) {
        send(offer, urls);
    }

    public final void doTrackClick(SspAdOffer offer, List<String> urls) {
        send(offer, urls);
    }

    private static void send(SspAdOffer offer, List<String> urls) {
        // A null list sends nothing, and the impression flag stays set.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            Request request;
            try {
                request = new Request.Builder().url(offer.fillMacros(url)).build();
            } catch (IllegalArgumentException badUrl) {
                continue;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response releases its connection.
                    response.close();
                }
            });
        }
    }
}

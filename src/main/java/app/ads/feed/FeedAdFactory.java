/*
 * Wraps a start callback and a failure callback, which takes an integer and a string, into an
 * AdRequest. The singleton holds no state, so each call gives a new request.
 */
package app.ads.feed;

import app.ads.mediation.core.support.AdRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Makes the start-up request of the feed ad network.
public final class FeedAdFactory {
    public static final FeedAdFactory INSTANCE = new FeedAdFactory();

    private FeedAdFactory() {
    }

    public final AdRequest create(Function0<Unit> onStart, Function2<? super Integer, ? super String, Unit> onFailure) {
        return new AdRequest(onStart, onFailure);
    }
}

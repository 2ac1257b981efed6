/*
 * A no-argument Kotlin callback that LotteryActivity passes to the reward SpinDialog in
 * onAdDismissed. Calling invoke() records a tracking action whose name ends with the activity's
 * lotteryState, then returns Unit as Function0 expects.
 */
package fenvolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.protect.strings.runtime.StringDecoder;
import lib.base.app.common.track.Tracker;

public final class LotteryActivityTrackRewardAction extends Lambda implements Function0 {
    public final LotteryActivity activity;

    public final void track() {
        // lotteryState is read when the callback runs, not when it is constructed, so it reflects
        // the latest updateLotteryState.
        Tracker.trackAction(
                StringDecoder.decode("") + activity.lotteryState,
                null,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131062,
                null
        );
    }

    public LotteryActivityTrackRewardAction(LotteryActivity activity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        track();
        return Unit.INSTANCE;
    }
}

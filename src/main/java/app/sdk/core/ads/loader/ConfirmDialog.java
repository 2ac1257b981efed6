/*
 * Callers give the activity and callback through init or setup, then call load with a task key.
 * release or cancel marks that key so the SDK's answers for it are dropped, and a later load of
 * the same key revives it. The callback and activity fields are read when each answer fires, so
 * the most recent init decides who hears it. A video that loads while the activity is null or
 * finishing is held in pending until show(tag) plays it.
 */
package app.sdk.core.ads.loader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashSet;
import java.util.Set;

// Loads and plays a reward video for a task: success once the reward is granted and the video
// closed, failure when none loads or the video closes without the reward. A released task's
// late answers are dropped.
public final class ConfirmDialog {
    public Activity activity;
    public Callback callback;
    public final Set<String> released = new HashSet<>();
    public TTRewardVideoAd pending;
    public String status = "";

    public void init(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setup(Activity activity, Callback callback) {
        init(activity, callback);
    }

    public void load(String taskKey) {
        // The task key also serves as the SDK code id.
        load(taskKey, taskKey);
    }

    public void load(String scene, String taskKey) {
        // Removing the key first lets a task that was released earlier be loaded again.
        released.remove(taskKey);
        final Activity host = activity;
        AdSlot slot = new AdSlot.Builder().setCodeId(scene).build();
        TTAdSdk.getAdManager().createAdNative(host).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (!released.contains(taskKey) && callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (released.contains(taskKey)) {
                    return;
                }
                play(ad, taskKey);
            }
        });
    }

    public void play(TTRewardVideoAd ad, String taskKey) {
        // A one-element array so the anonymous listener can write it. It stays false unless
        // onRewardVerify reports true, and a later false report clears it again.
        final boolean[] rewarded = {false};
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name) {
                rewarded[0] = verified;
            }

            @Override
            public void onAdClose() {
                if (released.contains(taskKey) || callback == null) {
                    return;
                }
                // Example: a verify with true followed by close gives onSuccess; a close with no
                // verify gives onFailure.
                if (rewarded[0]) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
        // Held back instead of shown; pending keeps only the latest such video, replacing any held
        // before.
        if (activity == null || activity.isFinishing()) {
            pending = ad;
            return;
        }
        ad.showRewardVideoAd(activity);
    }

    // Plays the video that loaded while its page could not show it.
    public void show(String tag) {
        TTRewardVideoAd ad = pending;
        // Cleared before showing, so this path plays a held video at most once.
        pending = null;
        if (ad != null && activity != null) {
            ad.showRewardVideoAd(activity);
        }
    }

    // Plays a reward video under the current status: confirm once it is earned, cancel otherwise.
    public void show(Activity activity, Listener listener) {
        // Replaces the callback for every task still in flight, not only this one.
        init(activity, new Callback() {
            @Override
            public void onSuccess() {
                listener.onConfirm();
            }

            @Override
            public void onFailure() {
                listener.onCancel();
            }
        });
        // status, as last set by setStatus, serves as both the SDK code id and the task key.
        load(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void release(String taskKey) {
        // Only marks the key: a video already on screen keeps playing, but its close is not
        // reported.
        released.add(taskKey);
    }

    public void cancel(String taskKey) {
        release(taskKey);
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}

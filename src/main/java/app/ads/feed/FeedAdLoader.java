/*
 * Requests a single feed ad from the TTAdSdk library for a slot and reports the outcome both to
 * the loader base class and to the caller's callback. load builds an AdSlot from the slot's code
 * id and optional image size, then registers a listener that sorts each answer by whether the
 * loader has been cancelled and whether an ad arrived. A usable ad is wrapped in a
 * FilterPresenter. createRequest hands request creation to FeedAdFactory.
 */
package app.ads.feed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ads.mediation.core.AdLoader;
import app.ads.mediation.core.AdResult;
import app.ads.mediation.core.ErrorInfo;
import app.ads.mediation.core.LoadCallback;
import app.ads.mediation.core.ResultCode;
import app.ads.mediation.core.support.AdLogger;
import app.ads.mediation.core.support.AdRequest;
import app.ads.mediation.core.model.FeedAdData;
import app.ads.mediation.core.model.LoadResult;
import app.ads.mediation.pangle.slot.ImageSize;
import app.ads.mediation.pangle.slot.SlotParams;
import li.protect.strings.runtime.StringDecoder;

import java.util.List;

/**
 * Loads SlotParams-keyed slots and yields LoadResult values carrying FeedAdData.
 */
public final class FeedAdLoader
        extends AdLoader.Loader<SlotParams, LoadResult<SlotParams, FeedAdData>> {

  @Override
  public String getAdType() {
    return StringDecoder.decode("");
  }

  @Override
  public String getProvider() {
    return StringDecoder.decode("");
  }

  @Override
  public void load(Context context, SlotParams slot,
      LoadCallback<LoadResult<SlotParams, FeedAdData>> callback) {
    // Each argument is null-checked up front, so a null fails here before any SDK work starts.
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(slot, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));

    AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slot.getCodeId());
    ImageSize size = slot.getImageSize();
    // The image size is optional; when it is absent no accepted size is set on the builder.
    if (size != null) {
      builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
    }

    // Only one ad is requested, matching the listener, which keeps just the first non-null ad; the
    // mediation slot asks for muted playback at volume 0.
    AdSlot tSlot = builder
        .setAdCount(1)
        .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.0F)
            .setUseSurfaceView(true).setBidNotify(true).build())
        .build();

    // The load is asynchronous, so results arrive later through the listener, which captures slot
    // and callback from this call.
    TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(tSlot,
        new TTAdNative.FeedAdListener() {
          @Override
          public void onError(int code, String msg) {
            // Cancellation is read once, so the logged flag and the branch below always agree.
            boolean cancelled = FeedAdLoader.this.isCancelled();
            AdLogger.log$default(
                AdLogger.INSTANCE,
                StringDecoder.decode(""),
                (new StringBuilder())
                    .append(FeedAdLoader.this.getSlotKey(slot))
                    .append(StringDecoder.decode(""))
                    .append(cancelled)
                    .append(StringDecoder.decode(""))
                    .append(
                        cancelled ? StringDecoder.decode("") : StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(code)
                    .append(StringDecoder.decode(""))
                    .append(msg)
                    .append('.')
                    .toString(),
                null,
                4,
                null);
            // A cancelled load only logs its error; neither notifyResult nor the callback is
            // reached.
            if (!cancelled) {
              // The numeric code becomes the string code, so an error code of 20001 is reported as
              // "20001".
              AdResult failure = new AdResult(
                  ResultCode.ERROR,
                  new ErrorInfo(String.valueOf(code), msg));
              // The base class is told of the failure before the caller's callback runs.
              FeedAdLoader.this.notifyResult(slot, failure);
              callback.onFailure(failure);
            }
          }

          @Override
          public void onFeedAdLoad(List<TTFeedAd> ads) {
            Object ad;
            // Null entries are dropped before taking the first ad, so a list [null, adA] yields
            // adA, while a null or all-null list yields no ad.
            List safe = ads == null ? null : CollectionsKt.filterNotNull(ads);
            ad = safe == null ? null : CollectionsKt.firstOrNull(safe);

            TTFeedAd feedAd = (TTFeedAd) ad;
            // After cancellation the ad is handed to onLoaded, not to the callback
            if (FeedAdLoader.this.isCancelled()) {
              // A cancelled load that produced no ad is only logged.
              if (feedAd == null) {
                AdLogger.log$default(
                    AdLogger.INSTANCE,
                    StringDecoder.decode(""),
                    Intrinsics.stringPlus(FeedAdLoader.this.getSlotKey(slot),
                        StringDecoder.decode("")),
                    null,
                    4,
                    null);
              } else {
                FilterPresenter presenter = new FilterPresenter(feedAd, slot);
                AdLogger.INSTANCE
                    .info(
                        StringDecoder.decode(""),
                        Intrinsics.stringPlus(
                            FeedAdLoader.this.getSlotKey(slot),
                            StringDecoder.decode("")));
                FeedAdLoader.this.onLoaded(slot, presenter);
              }
            } else if (feedAd == null) {
              AdLogger.log$default(
                  AdLogger.INSTANCE,
                  StringDecoder.decode(""),
                  Intrinsics.stringPlus(
                      FeedAdLoader.this.getSlotKey(slot),
                      StringDecoder.decode("")),
                  null,
                  4,
                  null);
              AdResult failure = new AdResult(
                  ResultCode.ERROR,
                  new ErrorInfo(
                      null,
                      StringDecoder.decode("")));
              FeedAdLoader.this.notifyResult(slot, failure);
              callback.onFailure(failure);
            } else {
              AdLogger.INSTANCE
                  .info(
                      StringDecoder.decode(""),
                      Intrinsics.stringPlus(
                          FeedAdLoader.this.getSlotKey(slot),
                          StringDecoder.decode("")));
              FilterPresenter presenter = new FilterPresenter(feedAd, slot);
              // The base class records the load with null extra values and a false flag before the
              // caller receives the presenter.
              FeedAdLoader.this.notifyLoaded(slot, null, null, false);
              callback.onSuccess(presenter);
            }

          }
        }
    );
  }

  /**
   * Both lambdas are null-checked, then passed unchanged to FeedAdFactory, which builds the
   * request.
   */
  @Override
  public AdRequest createRequest(
      Function0<Unit> onStart,
      Function2<? super Integer, ? super String, Unit> onFailure) {
    Intrinsics.checkNotNullParameter(onStart, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(onFailure, StringDecoder.decode(""));
    return FeedAdFactory.INSTANCE.create(onStart, onFailure);
  }

  /**
   * Adds no setup of its own and defers entirely to the base class.
   */
  @Override
  public void prepare() {
    super.prepare();
  }
}

/*
 * Covers feed ad loading and binding, the image filtering in FeedNativeAdAdapter, adapter
 * registration and configuration defaults, and the InlandSplActivity that plays a cached splash
 * ad. The feed test keeps the callback's outcome in the two fields and reads it after idling the
 * main looper. The splash test stores wrappers in AdsWrapperCache under a placement id that the
 * activity reads from its intent. AdStandIn.fill decides whether ads load.
 */
package cn.fenvolor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.standin.AdStandIn;
import app.ads.feed.FeedAdLoader;
import app.ads.feed.FilterPresenter;
import app.ads.gromore.nativead.FeedNativeAdAdapter;
import app.ads.gromore.nativead.NativeAdViewHolder;
import app.ads.mediation.core.AdResult;
import app.ads.mediation.core.LoadCallback;
import app.ads.mediation.core.model.FeedAdData;
import app.ads.mediation.core.model.LoadResult;
import app.ads.mediation.pangle.slot.ImageSize;
import app.ads.mediation.pangle.slot.SlotParams;
import eiida.djdjdfjid.idoelf.aooios.AdEventListener;
import eiida.djdjdfjid.idoelf.fod.id.SplashAd;
import eiida.djdjdfjid.idoelf.fod.id.AdsWrapperCache;
import eiida.djdjdfjid.idoelf.fod.id.BaseStaticaAdsWrapper;
import eiida.djdjdfjid.idoelf.ief.AdapterRegistry;
import org.brilaria.hulk.configuration.impl.GroMoreConfigurationImpl;
import org.brilaria.hulk.configuration.impl.PangolinConfigurationImpl;
import org.brilaria.mediation.jd.JDConfiguration;
import org.galmera.mediation.activity.InlandSplActivity;
import org.lorvaria.mediation.adapter.registrant.PangolinRewardAd_Registrant;
import org.lorvaria.mediation.adapter.registrant.PangolinSplashAd_Registrant;
import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.pangolin.adapter.PangolinRewardAd;
import org.lorvaria.mediation.pangolin.adapter.PangolinSplashAd;

@RunWith(RobolectricTestRunner.class)
public class FeedAndMediationTest {

    /**
     * Set by the feed load callback and read after the main looper is idled. They keep their
     * values across both loads in the feed test, so failure is checked for null before the
     * unfilled load runs.
     */
    private Object loaded;
    private AdResult failure;

    @Test
    public void feedAdFillsTheViewHolderOrReportsItsError() {
        AppCompatActivity activity = AdTestSupport.host();
        FrameLayout container = AdTestSupport.container(activity);
        LoadCallback<LoadResult<SlotParams, FeedAdData>> callback = new LoadCallback<LoadResult<SlotParams, FeedAdData>>() {
            public void onSuccess(LoadResult<SlotParams, FeedAdData> result) { loaded = result; }
            public void onFailure(AdResult result) { failure = result; }
        };
        FeedAdLoader loader = new FeedAdLoader();
        // A 640 by 360 image size is requested. The result arrives only once the looper is idled.
        loader.load(activity, new SlotParams("feed", new ImageSize(640, 360)), callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is an empty anonymous subclass whose views are supplied here, so bind fills
        // views the test can read back.
        NativeAdViewHolder holder = new NativeAdViewHolder() { };
        holder.setTitleView(new TextView(activity));
        holder.setImageView(new ImageView(activity));
        holder.setCtaButton(new Button(activity));
        holder.setAdContainer(container);
        ((FilterPresenter) loaded).bind(activity, holder);
        assertEquals("Ad", holder.getTitleView().getText().toString());
        assertEquals("Ad", holder.getCtaButton().getText().toString());
        assertTrue(((FilterPresenter) loaded).getData().getImageUrl().endsWith("ad_placeholder"));
        assertNull(failure);

        AdStandIn.fill = false;
        // With fill off, the second load reports failure, and its error code is the no-fill code
        // as a string.
        loader.load(activity, new SlotParams("feed", null), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(AdStandIn.NO_FILL_CODE), failure.getError().code);
    }

    @Test
    public void feedAdImageWithoutAUrlIsLeftOutOfTheImageList() {
        // The first image has no URL. The adapter's list must hold only the second image, and
        // getImageUrl returns that URL rather than the first raw entry.
        com.bytedance.sdk.openadsdk.TTFeedAd ad = new com.bytedance.sdk.openadsdk.TTFeedAd("feed") {
            public java.util.List<com.bytedance.sdk.openadsdk.TTImage> getImageList() {
                return java.util.Arrays.asList(new com.bytedance.sdk.openadsdk.TTImage(16, 9, null),
                        new com.bytedance.sdk.openadsdk.TTImage(16, 9, "image"));
            }
        };
        FeedNativeAdAdapter adapter = new FeedNativeAdAdapter(ad, ad.getMediationManager());
        assertEquals(java.util.Collections.singletonList("image"), adapter.getImageList());
        assertEquals("image", adapter.getImageUrl());
    }

    @Test
    public void registrantsRegisterTheirAdaptersAndConfigurationsAnswerTheirKeys() {
        AdapterRegistry registry = new AdapterRegistry();
        PangolinSplashAd_Registrant splash = new PangolinSplashAd_Registrant();
        // The registry keeps registrants in the order they were registered, which the list check
        // below relies on.
        registry.register(splash);
        registry.register(new PangolinRewardAd_Registrant());
        assertEquals(Adapter.ThreadMode.MainThread, splash.initializeThread());
        assertEquals(java.util.Arrays.asList(PangolinSplashAd.class, PangolinRewardAd.class), registry.getAdapters());
        // Both configurations answer their key lookups with an empty string here.
        assertEquals("", new PangolinConfigurationImpl().getAppKey());
        assertEquals("", new GroMoreConfigurationImpl().getAppId());
        try {
            // Returning normally counts as a failure. The expected outcome is a RuntimeException
            // wrapping ClassNotFoundException, after which the test returns.
            JDConfiguration.getInstance();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
            return;
        }
        throw new AssertionError("no implementation class is named");
    }

    @Test
    public void inlandSplashActivityShowsItsAdAndFinishesOnSkipOrTimeOver() {
        StringBuilder events = new StringBuilder();
        AdEventListener listener = new AdEventListener() {
            public void onAdImpression() { events.append("show "); }
            public void onAdClicked() { events.append("click "); }
            public void onAdDismissed() { events.append("dismiss "); }
        };
        AdStandIn.fill = true;
        // The wrapper is stored under "p1", and the activity finds it through the
        // INTENT_PLACEMENTID extra.
        AdsWrapperCache.put("p1", new BaseStaticaAdsWrapper(new SplashAd(), listener, null));
        ActivityController<InlandSplActivity> controller = Robolectric.buildActivity(InlandSplActivity.class,
                new Intent().putExtra(InlandSplActivity.INTENT_PLACEMENTID, "p1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        InlandSplActivity activity = controller.get();
        // Pressing Skip finishes the activity. Destroying it then leaves only impression and
        // dismiss events, with no click, and removes the cache entry.
        AdTestSupport.find(activity.findViewById(cn.fenvolor.R.id.root_view), "Skip").performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals("show dismiss ", events.toString());
        assertNull(AdsWrapperCache.get("p1"));

        AdsWrapperCache.put("p2", new BaseStaticaAdsWrapper(new SplashAd(), listener, null));
        InlandSplActivity timed = Robolectric.buildActivity(InlandSplActivity.class,
                new Intent().putExtra(InlandSplActivity.INTENT_PLACEMENTID, "p2")).setup().get();
        // Without a skip, advancing the looper by the splash's display time is enough for the
        // activity to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.DISPLAY_MS));
        assertTrue(timed.isFinishing());

        // A placement id with no cached wrapper makes the activity finish right after setup.
        InlandSplActivity unknown = Robolectric.buildActivity(InlandSplActivity.class,
                new Intent().putExtra(InlandSplActivity.INTENT_PLACEMENTID, "none")).setup().get();
        assertTrue(unknown.isFinishing());
    }
}

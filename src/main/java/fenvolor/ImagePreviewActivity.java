/*
 * Shows one promo item's image in a small window over whatever is behind it, and closes on any
 * user interaction. onCreate reads a PromoItem and a source string from the intent and finishes at
 * once if the item is missing. Otherwise it loads the image with Glide, stores the current time in
 * shared preferences, passes the item to PromoStore.markShown and wires the close button, image
 * and root view. Those clicks, an outside touch and back each log an event through trackEvent
 * before the activity closes; an image click also hands the item's link to MediaFacade.play. Views
 * are looked up through getCachedView, which memoizes findViewById results in viewCache.
 */
package fenvolor;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import li.protect.strings.runtime.StringDecoder;
import app.common.core.module.analytics.Analytics;
import app.camera.core.main.media.MediaFacade;
import app.common.core.module.promo.PromoItem;
import app.common.core.module.promo.PromoStore;

import cn.fenvolor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImagePreviewActivity extends Activity {
   /**
    * Set once in onCreate from the intent; every reader null-checks it, so trackEvent and
    * onImageClick tolerate a missing item.
    */
   public PromoItem item;
   public String source;
   /**
    * Keyed by view resource id; only non-null lookups are stored, so an id absent from the layout
    * is searched again on every call.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // 262144: FLAG_WATCH_OUTSIDE_TOUCH, 32: FLAG_NOT_TOUCH_MODAL
      this.getWindow().setFlags(262144, 262144);
      // Together these flags let touches outside this window reach the windows behind it, while
      // still delivering an ACTION_OUTSIDE event that onTouchEvent turns into a dismissal.
      this.getWindow().setFlags(32, 32);
      this.setContentView(R.layout.b7);
      this.getWindow().setLayout(-1, -2);
      this.item = (PromoItem) this.getIntent().getParcelableExtra(StringDecoder.decode(""));
      this.source = this.getIntent().getStringExtra(StringDecoder.decode(""));
      // With no item nothing is loaded, recorded or wired up, so no click listener can fire before
      // the activity closes.
      if (this.item == null) {
         this.finish();
      } else {
         RequestManager manager = Glide.with(this);
         PromoItem current = this.item;
         ((RequestBuilder) manager.load(current != null ? current.getImageUrl() : null).centerCrop())
                 .into((ImageView) this.getCachedView(com.filter.camera.lite.R.id.iv_image));
         // Glide's into only starts an asynchronous load, so this timestamp marks when the preview
         // was opened, not when the image appeared.
         CommonSharedPrefs.putLong(StringDecoder.decode(""), this, StringDecoder.decode(""), System.currentTimeMillis());
         PromoItem shown = this.item;
         if (shown != null) {
            PromoStore.instance.markShown(shown);
         }

         ((ImageView) this.getCachedView(com.filter.camera.lite.R.id.iv_close)).setOnClickListener((it) -> {
            onCloseClick(this, it);
         });
         ((ImageView) this.getCachedView(com.filter.camera.lite.R.id.iv_image)).setOnClickListener((it) -> {
            onImageClick(this, it);
         });
         ((ConstraintLayout) this.getCachedView(com.filter.camera.lite.R.id.root_view)).setOnClickListener((it) -> {
            onRootClick(this, it);
         });
      }
   }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = false;
        // 4: MotionEvent.ACTION_OUTSIDE
        if (event != null && event.getAction() == 4) {
            outside = true;
        }

        // An outside tap is consumed, logged and closes the preview; every other touch falls back
        // to normal handling.
        if (outside) {
            this.trackEvent(StringDecoder.decode(""));
            finish();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public static final void onCloseClick(ImagePreviewActivity activity, View view) {
        activity.trackEvent(StringDecoder.decode(""));
        activity.finish();
    }

    /**
     * Returns the cached view if present, otherwise calls findViewById and caches the result only
     * when it is non-null; null is returned for an id not found in the layout.
     */
    public View getCachedView(int resId) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(resId);
        if (view == null) {
            View findView = findViewById(resId);
            if (findView != null) {
                cache.put(resId, findView);
                return findView;
            }
            return null;
        }
        return view;
    }

   /**
    * A null link is turned into an empty string before MediaFacade.play is called, and the
    * activity finishes only after play returns.
    */
   public static final void onImageClick(ImagePreviewActivity activity, View view) {
      activity.trackEvent(StringDecoder.decode(""));
      MediaFacade.MediaFacadeImpl facade = MediaFacade.impl;
      PromoItem current = activity.item;
      String link = current != null ? current.getLink() : null;
      facade.play(link == null ? "" : link, activity, StringDecoder.decode(""));
      activity.finish();
   }

   public static final void onRootClick(ImagePreviewActivity activity, View view) {
      activity.trackEvent(StringDecoder.decode(""));
      activity.finish();
   }

   /**
    * Sends the promo id, title and source with the given action; each may be null and is then
    * passed on as null.
    */
   public final void trackEvent(String action) {
      PromoItem current = this.item;
      String promoId = current != null ? current.getId() : null;
      PromoItem currentAgain = this.item;
      String promoTitle = currentAgain != null ? currentAgain.getTitle() : null;
      String source = this.source;
      Analytics.logEvent(StringDecoder.decode(""), null, null, source, promoId, null, promoTitle, null, null, action,
              null, null, null, null, null, null, null, 130470, null);
   }

   @Override
   public void onBackPressed() {
      // The event is logged before super.onBackPressed, which finishes the activity.
      this.trackEvent(StringDecoder.decode(""));
      super.onBackPressed();
   }

}

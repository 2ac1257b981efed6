/*
 * Declares an ad helper for a RecyclerView list. It is attached to a recycler with an ad unit id
 * and an AdHost. It prepares and inserts ad entries into a mixed List of Objects, builds holders
 * for those entries and loads ads. It also follows the host's resume and pause.
 */
package app.gallery.feature.media.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.main.base.adapter.ItemPresenter;

public interface AdManager {
    void attachToRecycler(RecyclerView recyclerView, String adUnitId, AdHost viewLifecycle);

    /**
     * onAction takes an Integer and returns Unit, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    ItemPresenter.Holder createHolder(ViewGroup parent, Function1<? super Integer, Unit> onAction);

    void insertAds(List<Object> input, Context context);

    void prepareAds(List<Object> apps, Context context);

    void setAdPosition(int adsPosition);

    void loadAd();

    void onResume();

    void onPause();
}

/*
 * Shows a vertical scroll of banner images inside a frame, with one popup image of fixed 240 dp
 * height layered above it. setBanners replaces the stored list and rebuilds the column, and each
 * image reports its own item and index to the listener when tapped. setPopups shows only the first
 * popup, or hides the view for an empty list. dispatchTouchEvent watches every gesture before the
 * children see it. A drag past a quarter of the pull distance cancels the listener's scheduled
 * hide, and the end of that drag schedules the hide again. It also asks for a refresh when the
 * drag was a long downward pull from the top. With no listener set, taps and gestures report
 * nothing.
 */
package app.feature.main.ui.widget.promo.bar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.base.core.common.model.BannerItem;
import app.base.core.common.model.PopupItem;
import app.base.core.util.screen.ScreenUtils;
import app.data.remote.model.card.CardItem;
import app.feature.main.ui.callback.PromoCallback;
import app.feature.main.ui.picker.Coupon;

/**
 * The home's promotion bar: a scrolling column of banners (a tap selects one) with the first popup
 * over it (a tap closes it). Scrolling tells the page to move its floating banner aside; pulling
 * down at the top asks the page to refresh.
 */
public class PromoBar extends FrameLayout {
    private final ScrollView scroll;
    private final LinearLayout column;
    private final ImageView popup;
    /**
     * 80 dp in pixels, fixed at construction. A drag must pass a quarter of it to count as
     * scrolling, and must pass all of it, pulling down from the top, to ask for a refresh.
     */
    private final int pullDistance;
    private PromoCallback listener;
    private FragmentManager fragmentManager;
    private final List<BannerItem> banners = new ArrayList<>();
    private List<PopupItem> popups = new ArrayList<>();
    private List<Coupon> coupons;
    private List<CardItem> cards;
    private List<CardItem> floatList;
    private List<CardItem> tabs;
    private boolean resetBar;
    private boolean tabClassifyVisible;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; each move and lift is measured from
     * it.
     */
    private float downY;
    /**
     * Set once a drag passes the threshold. It is cleared on every down, up and cancel and by
     * stop(), so cancelScheduledHide fires at most once per gesture.
     */
    private boolean scrolling;

    public PromoBar(Context context) {
        super(context);
        scroll = new ScrollView(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column's height wraps its content so it can grow past the viewport and scroll.
        scroll.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popup = new ImageView(context);
        popup.setVisibility(View.GONE);
        // A tap only hides the popup; it is shown again only by a later setPopups with a non-empty
        // list.
        popup.setOnClickListener(v -> v.setVisibility(View.GONE));
        // The popup is added after the scroll view, so it draws above the banners.
        addView(popup, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 240)));
        pullDistance = ScreenUtils.dp2px(context, 80);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setListener(PromoCallback listener) {
        this.listener = listener;
    }

    public List<BannerItem> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerItem> list) {
        // Both the list and the views are cleared before the null check, so null leaves the bar
        // empty.
        banners.clear();
        column.removeAllViews();
        if (list == null) {
            return;
        }
        banners.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            BannerItem item = list.get(i);
            ImageView image = new ImageView(getContext());
            image.setContentDescription(item.title);
            // Effectively final copy of the loop index, so each click lambda reports its own
            // position.
            int pos = i;
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(item, pos);
                }
            });
            column.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 160)));
            Glide.with(getContext()).load(item.image).into(image);
        }
    }

    public void setPopups(List<PopupItem> list) {
        // A null list is treated as empty; a non-null list is kept as given.
        popups = list == null ? new ArrayList<>() : list;
        if (popups.isEmpty()) {
            popup.setVisibility(View.GONE);
            return;
        }
        popup.setContentDescription(popups.get(0).title);
        popup.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(popups.get(0).image).into(popup);
    }

    public View getPopupView() {
        return popup;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setCards(List<CardItem> cards) {
        this.cards = cards;
    }

    public void setRefreshedCards(List<CardItem> cards) {
        this.cards = cards;
    }

    public void setFloatList(List<CardItem> list) {
        this.floatList = list;
    }

    public void setTabs(List<CardItem> tabs) {
        this.tabs = tabs;
    }

    public void setTabClassifyVisible(boolean visible) {
        tabClassifyVisible = visible;
    }

    public void setResetBarStatus(boolean reset) {
        resetBar = reset;
    }

    /** Back to the top of the bar. */
    public void reset() {
        scroll.scrollTo(0, 0);
    }

    public void refresh() {
        column.requestLayout();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
        scrolling = false;
    }

    public void release() {
        listener = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either direction counts. For example, with pullDistance 240 px the threshold is
                // 60 px, so a move from Y 100 to Y 165 starts scrolling.
                if (!scrolling && listener != null && Math.abs(ev.getY() - downY) > pullDistance / 4f) {
                    scrolling = true;
                    listener.cancelScheduledHide();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrolling && listener != null) {
                    listener.scheduleHide();
                    // Only a downward pull (positive difference) longer than pullDistance, with
                    // the scroll at its top, refreshes. For example, down at 100 and up at 350
                    // with pullDistance 240 gives 250 > 240.
                    if (scroll.getScrollY() == 0 && ev.getY() - downY > pullDistance && listener instanceof RefreshListener) {
                        ((RefreshListener) listener).onRefresh();
                    }
                }
                scrolling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrolling && listener != null) {
                    listener.scheduleHide();
                }
                scrolling = false;
                break;
            default:
                break;
        }
        // The event is always passed on, so the scroll view and banners still handle it; the
        // switch above only observes.
        return super.dispatchTouchEvent(ev);
    }
}

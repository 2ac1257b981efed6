/*
 * A frame-layout widget that shows store categories as tabs over a pager of fragments, with a
 * reload/state overlay and a shuffle button. The constructor inflates the layout, builds the pager
 * in code and starts the overlay in the loading state. setupCategories must run before the
 * per-category methods: it creates one StorePage per category, keyed by category id in pages, and
 * one fragment per category for the adapter. Each page method looks up its page by that key and
 * does nothing when pages is null or the key is absent. Tab selections and shuffle clicks go to
 * the TabChangedListener.
 */
package fenvolor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.merchant.module.common.util.DisplayUtils;
import app.merchant.module.store.edit.R;
import app.merchant.module.store.edit.model.category.StoreCategory;
import app.merchant.module.store.edit.model.goods.entity.StoreEntry;
import app.merchant.module.store.edit.model.goods.entity.StoreGoods;
import app.merchant.module.store.edit.model.state.LoadState;
import app.merchant.module.store.edit.repository.StoreRepository;
import app.merchant.module.store.edit.ui.fragment.StoreFragment;
import app.merchant.module.store.edit.ui.fragment.StoreFragmentFactory;
import app.merchant.module.store.edit.ui.page.StorePage;
import app.merchant.module.store.edit.ui.page.StorePagerAdapter;
import app.network.http.request.callback.store.StoreRequestCallback;
import app.source.model.SourceInfo;
import app.text.format.common.id.util.TextFormatter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditStoreView extends FrameLayout {
   public LinearLayout container;
   public ReloadStateView exceptionLayout;
   /**
    * Pixel height read from the styleable attribute (0 when absent) and written straight into the
    * overlay's layout params.
    */
   public int exceptionHeight;
   public TabLayout tabLayout;
   public NoScrollViewPager viewPager;
   public TextView shuffleView;
   /**
    * Only stored here; the shuffle view's visibility changes when updateShuffleVisibility runs.
    */
   public boolean shuffleVisible;
   public List<StoreCategory> categories;
   /**
    * Null until setupCategories, which replaces it on each call; keys are StoreCategory.getId
    * values.
    */
   public HashMap<Integer, StorePage> pages;
   public TabChangedListener tabChangedListener;

   public EditStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The TypedArray must be recycled once the dimension is read, as the next lines do.
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditStoreViewV2, defStyleAttr, 0);
      this.exceptionHeight = ta.getDimensionPixelSize(R.styleable.EditStoreViewV2_exception_height, 0);
      ta.recycle();
      LayoutInflater.from(context).inflate(R.layout.layout_edit_store_v2, (ViewGroup)this);
      this.container = (LinearLayout)this.findViewById(R.id.ll_container);
      this.exceptionLayout = (ReloadStateView)this.findViewById(R.id.exception_layout);
      this.tabLayout = (TabLayout)this.findViewById(R.id.tablayout);
      this.shuffleView = (TextView)this.findViewById(R.id.tv_shuffle);
      // The pager has no XML id, so it gets a generated id before being added to the container.
      this.viewPager = new NoScrollViewPager(this.getContext());
      this.viewPager.setId(View.generateViewId());
      ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      this.viewPager.setLayoutParams(layoutParams);
      this.viewPager.setNoScroll(false);
      this.container.addView((View)this.viewPager);
      // Height is set on the existing params before the first layout, so no extra layout request
      // is needed.
      this.exceptionLayout.getLayoutParams().height = this.exceptionHeight;
      // The overlay stays in loading until setupCategories switches it to content or
      // applyExceptionState shows a failure.
      this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.LOADING);
      Drawable shuffle = ContextCompat.getDrawable(context, R.drawable.icon_shuffle_red);
      StateListDrawable shuffleDrawable = this.createStateDrawable(shuffle);
      this.shuffleView.setCompoundDrawablesWithIntrinsicBounds((Drawable)shuffleDrawable, (Drawable)null, (Drawable)null, (Drawable)null);
      this.shuffleView.setOnClickListener(v -> onShuffleClick(this, v));
      // The listener is read at event time, so one set after construction still receives page
      // selections.
      this.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            EditStoreView.TabChangedListener listener = EditStoreView.this.getTabChangedListener();
            if (listener != null) {
               listener.onTabSelected(position);
            }

         }
      }));
   }

   public EditStoreView(Context context, AttributeSet attrs) {
      // Mask 4 resets defStyleAttr to 0 while keeping attrs.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Default-arguments constructor: bit 2 of the mask drops attrs, bit 4 resets defStyleAttr.
   public EditStoreView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * Builds a two-state drawable: pressed shows a half-transparent copy, every other state the
    * original. The copy comes from the constant state and is mutated so setAlpha(128), about half
    * of 255, does not change other drawables sharing that state. With a null drawable or no
    * constant state, the pressed entry is null.
    */
   public final StateListDrawable createStateDrawable(Drawable drawable) {
      StateListDrawable bg = new StateListDrawable();
      Drawable.ConstantState constantState = drawable != null ? drawable.getConstantState() : null;
      Drawable copy = constantState != null ? constantState.newDrawable() : null;
      Drawable blackDrawable = copy != null ? copy.mutate() : null;
      if (blackDrawable != null) {
         blackDrawable.setAlpha(128);
      }

      int pressed = android.R.attr.state_pressed;
      int[] pressedState = new int[]{pressed};
      // The pressed entry must be added first; StateListDrawable uses the first matching set, and
      // the empty set matches any state.
      bg.addState(pressedState, blackDrawable);
      bg.addState(new int[0], drawable);
      return bg;
   }

   public final void setShuffleVisible(boolean bool) {
      this.shuffleVisible = bool;
   }

   public final void updateShuffleVisibility() {
      // 0 and 8 are View.VISIBLE and View.GONE.
      int visibility = this.shuffleVisible ? 0 : 8;
      this.shuffleView.setVisibility(visibility);
   }

   public final void setReloadOnclickListener(final OnClickListener listener) {
      // Each reload puts the overlay back into loading before the caller's listener runs with this
      // view as argument.
      ReloadStateView.OnReloadListener listener2 = new ReloadStateView.OnReloadListener() {
         @Override
         public void onReload() {
            EditStoreView.getExceptionLayout(EditStoreView.this).setLayoutState(ReloadStateView.LayoutState.LOADING);
            listener.onClick((View)EditStoreView.this);
         }
      };
      this.exceptionLayout.setReloadOnclickListener(listener2);
   }

   public final void setTabVisibility(int visibility) {
      this.tabLayout.setVisibility(visibility);
      // Only hiding the tabs adds a 10dp top margin to the pager; showing them again leaves the
      // margin as it is.
      if (this.tabLayout.getVisibility() == View.GONE) {
         ViewGroup.LayoutParams lp = this.viewPager.getLayoutParams();
         // The cast holds because the constructor gave the pager LinearLayout.LayoutParams.
         LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)lp;
         linearLayoutParams.topMargin = DisplayUtils.dp2px(this.getContext(), 10.0F);
      }

   }

   public final void setTabChangedListener(TabChangedListener listener) {
      this.tabChangedListener = listener;
   }

   public static final ReloadStateView getExceptionLayout(EditStoreView view) {
      return view.exceptionLayout;
   }

   public static final void onShuffleClick(EditStoreView view, View clicked) {
      TabChangedListener listener = view.tabChangedListener;
      if (listener != null) {
         listener.onShuffleRequested();
      }

   }

   /**
    * The Integer is the page key; a null key or an absent page leaves nothing changed, as in the
    * lookups below.
    */
   public final void selectPage(Integer category) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.select();
         }
      }

   }

   public final void resetPage(Integer category) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.reset();
         }
      }

   }

   public final void reloadPage(Integer category) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.reload();
         }
      }

   }

   public final void clearPages() {
      PagerAdapter adapter = this.viewPager.getAdapter();
      // Before setupCategories the adapter is null, so nothing is cleared.
      if (adapter instanceof StorePagerAdapter) {
         ((StorePagerAdapter)adapter).clearFragments();
      }

   }

   public final void setPageEntries(int category, List<? extends StoreEntry> entries, boolean refresh) {
      if (this.pages != null) {
         // The int category is boxed to match the Integer keys.
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.setEntries(entries, refresh);
         }
      }

   }

   public final void setPageItems(int category, List<StoreGoods> dishes, boolean refresh) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.setGoods(dishes, refresh);
         }
      }

   }

   public final void setPageMessage(int category, String tittle, String message) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.showMessage(tittle, message);
         }
      }

   }

   public final void setPageStatus(int category, String menu, int status) {
      if (this.pages != null) {
         StorePage page = this.pages.get(category);
         if (page != null) {
            page.updateStatus(menu, status);
         }
      }

   }

   /**
    * EMPTY and NO_NETWORK get their own overlay states; every other value, including unlisted
    * ones, shows the error state.
    */
   public final void applyExceptionState(LoadState state) {
      switch (state) {
         case EMPTY:
            this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.EMPTY);
            break;
         case SERVER_ERROR:
         case TIMEOUT:
         case PARSE_ERROR:
         case UNAUTHORIZED:
         case CANCELLED:
            this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.ERROR);
            break;
         case NO_NETWORK:
            this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.NO_NETWORK);
            break;
         case ERROR:
            this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.ERROR);
            break;
         default:
            this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.ERROR);
      }

   }

   /**
    * Switches the overlay to content and rebuilds pages from scratch. matchedType is true only for
    * type 0, 1, 7 or 8 and goes to every page. Two categories with the same id share one map
    * entry, the later page winning, yet each still gets a fragment and a tab.
    */
   public final void setupCategories(List<StoreCategory> categories, Boolean enabled, StoreRepository repo1, StoreRequestCallback repo, String place, int type, FragmentManager fragment) {
      this.exceptionLayout.setLayoutState(ReloadStateView.LayoutState.CONTENT);
      ArrayList<StoreFragment> fragments = new ArrayList<>();
      this.pages = new HashMap<>();
      boolean matchedType = true;
      if (type != 0 && type != 1 && type != 7 && type != 8) {
         matchedType = false;
      }

      this.categories = categories;
      for (StoreCategory category : categories) {
         int pageKey = category.getId();
         String key = category.getKey();
         StorePage page = new StorePage(pageKey, key, matchedType);
         page.setRepository(repo1);
         page.setRequestCallback(repo);
         page.setPlace(place);
         this.pages.put(pageKey, page);
         StoreFragment storeFragment = StoreFragmentFactory.create(pageKey, key, type);
         storeFragment.bindPage(false, page);
         fragments.add(storeFragment);
         TabLayout tabs = this.tabLayout;
         tabs.addTab(tabs.newTab());
      }

      // Custom tab views are attached only after the adapter is set, looked up by index, so tab i
      // lines up with fragment i.
      this.tabLayout.setupWithViewPager(this.viewPager, false);
      StorePagerAdapter adapter = new StorePagerAdapter(fragments, fragment);
      this.viewPager.setAdapter(adapter);

      int i = 0;

      // Tab index, category index and fragment index follow the same list order; a missing tab is
      // skipped.
      for(int size = categories.size(); i < size; ++i) {
         View tabView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_tab_item_layout_v2, (ViewGroup)this.tabLayout, false);
         TextView itemTitle = (TextView)tabView.findViewById(R.id.tv_tab_item_title);
         itemTitle.setVisibility(View.VISIBLE);
         ((TextView)tabView.findViewById(R.id.tv_tab_mission_item_title)).setVisibility(View.GONE);
         itemTitle.setText(TextFormatter.format(categories.get(i).getName()));
         TabLayout.Tab tab = this.tabLayout.getTabAt(i);
         if (tab != null) {
            tab.setCustomView(tabView);
         }
      }

   }

   public final List<StoreCategory> getCategoriesList() {
      return this.categories;
   }

   /**
    * Maps the pager's current index into categories, e.g. item 2 gives
    * categories.get(2).getCategoryId(); returns -1 before setupCategories or when that entry is
    * null.
    */
   public final int getCurrentCategoryId() {
      if (this.categories != null) {
         StoreCategory current = this.categories.get(this.viewPager.getCurrentItem());
         if (current != null) {
            return current.getCategoryId();
         }
      }

      return -1;
   }

   public final TabChangedListener getTabChangedListener() {
      return this.tabChangedListener;
   }

   /**
    * EMPTY selects the page, NO_NETWORK reloads it, and every other state, the default included,
    * resets it.
    */
   public final void dispatchPageAction(LoadState state, int category) {
      switch (state) {
         case EMPTY:
            this.selectPage(category);
            break;
         case SERVER_ERROR:
         case TIMEOUT:
         case PARSE_ERROR:
         case UNAUTHORIZED:
         case CANCELLED:
            this.resetPage(category);
            break;
         case NO_NETWORK:
            this.reloadPage(category);
            break;
         case ERROR:
            this.resetPage(category);
            break;
         default:
            this.resetPage(category);
      }

   }

   /**
    * Detaches repository, callback and listener from each page; the map and its pages stay in
    * place.
    */
   public final void clearPageCallbacks() {
      if (this.pages != null) {
         for (Map.Entry<Integer, StorePage> pageEntry : this.pages.entrySet()) {
            pageEntry.getValue().setRepository(null);
            pageEntry.getValue().setRequestCallback(null);
            pageEntry.getValue().setListener(null);
         }
      }

   }

   public final void updatePageData(Integer entryId, Integer pageKey, String category, StoreEntry shops) {
      if (this.pages != null) {
         StorePage page = this.pages.get(pageKey);
         if (page != null) {
            page.updateEntry(entryId, pageKey, category, shops);
         }
      }

   }

   /**
    * subCategory serves as the page key here; categoryName and sources go on to the page.
    */
   public final void updatePageSource(int subCategory, String categoryName, SourceInfo sources) {
      if (this.pages != null) {
         StorePage page = this.pages.get(subCategory);
         if (page != null) {
            page.updateSource(categoryName, sources);
         }
      }

   }

   // The page of the given category gets the selection, every other page loses it.
   public final void updatePageSelection(int category, String subCategory) {
      // A null key counts as not matching. E.g. keys 3 and 5 with category 5: page 3 gets
      // onUnselected, page 5 onSelected, both with subCategory.
      if (this.pages != null) {
         for (Integer key : this.pages.keySet()) {
            if (key == null || key.intValue() != category) {
               StorePage page = this.pages.get(key);
               if (page != null) {
                  page.onUnselected(subCategory);
               }
               continue;
            }

            StorePage page = this.pages.get(key);
            if (page != null) {
               page.onSelected(subCategory);
            }
         }
      }
   }

   /**
    * onTabSelected receives the pager position, not a category id.
    */
   public interface TabChangedListener {
      void onShuffleRequested();

      void onTabSelected(int position);
   }
}

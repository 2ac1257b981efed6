/*
 * Shows a horizontal strip of category tabs above a horizontal list of all watermark items and
 * keeps the two in step both ways. loadCategories fetches a category-to-items map off the main
 * thread. populateTabs then builds one tab per key and a flattened item list in the same order for
 * the FilterPresenter. Tapping a tab, or calling scrollToWatermark, scrolls the list and
 * highlights the item's category through scrollToTab, and a manual list scroll does the same from
 * the first visible item. scrollSyncEnabled keeps programmatic list scrolls from feeding back into
 * the tabs.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.base.core.util.DensityUtil;
import app.base.core.util.ItemPresenter;
import li.protect.strings.runtime.StringDecoder;
import app.base.core.feature.editor.watermark.model.FilterPresenter;
import app.base.core.feature.editor.watermark.model.MediaItem;
import app.base.core.feature.editor.watermark.model.WatermarkRepository;
import app.base.core.feature.editor.watermark.model.WatermarkType;

public final class WatermarkTabView extends LinearLayout implements View.OnClickListener {

  /**
   * One TextView per category in key order; each tab's tag is its category title.
   */
  public LinearLayout tabContainer;

  public HorizontalScrollView tabScrollView;

  /**
   * Every item of every category concatenated in key order, and the same list handed to the
   * adapter, so an index here is an adapter position.
   */
  public List<MediaItem> items;

  /**
   * Category title to its items, as last given to populateTabs; its key order fixes the tab order.
   */
  public Map<String, ? extends List<MediaItem>> categories;

  /**
   * Created by the first loadCategories call and reused after that.
   */
  public CoroutineScope scope;

  public RecyclerView recyclerView;

  /**
   * Title of the tab highlightTab last matched; scrollToTab does nothing when the target's
   * category equals it.
   */
  public String selectedTag;

  public Function1<? super MediaItem, Unit> watermarkClickListener;

  public FilterPresenter adapter;

  /**
   * Cleared before a programmatic list scroll so onScrolled leaves the tabs alone, and set again
   * when the list goes idle or the user drags it.
   */
  public boolean scrollSyncEnabled = true;

  /**
   * Outer gap in pixels at both ends of the list, used by the item decoration and by
   * scrollRecyclerTo's distance.
   */
  public final float edgePadding = DensityUtil.dpToPx(getContext(), 14f);

  public WatermarkTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    new LinkedHashMap<String, Long>();
    initViews();
  }

  public final void loadCategories(String selected) {
    CoroutineScope scope = this.scope;
    // Keeping the scope means later calls launch into the same MainScope.
    if (scope == null) {
      scope = CoroutineScopeKt.MainScope();
      this.scope = scope;
    }
    // Loads the grouped items on a background dispatcher, then fills the tabs
    final class ApplyCategoriesTask extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> {

      public int label;

      public ApplyCategoriesTask(Continuation<? super ApplyCategoriesTask> completion) {
        super(2, (Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
          case 0: {
            ResultKt.throwOnFailure($result);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            CategoryLoadTask loadTask = new CategoryLoadTask(null);
            // label is set to 1 before the call so that, if withContext suspends, the resumed
            // invokeSuspend enters case 1 with the map as $result.
            this.label = 1;
            $result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, loadTask, this);
            if ($result == suspended) {
              return suspended;
            }
            break;
          }
          case 1: {
            ResultKt.throwOnFailure($result);
            break;
          }
          default: {
            throw new IllegalStateException(StringDecoder.decode(""));
          }
        }

        // Reached after the IO work, back on the MainScope's main dispatcher, so views can be
        // touched here.
        Map categories = (Map) $result;
        populateTabs(categories, selected);
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ApplyCategoriesTask((Continuation) completion);
      }

      @Override
      public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((ApplyCategoriesTask) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
    // Returns right away; the tabs are filled later, when the coroutine finishes.
    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyCategoriesTask(null));
  }

  /**
   * Rebuilds everything: old tabs are removed and items is replaced, so repeated calls don't pile
   * up tabs or duplicate items.
   */
  public final void populateTabs(Map<String, ? extends List<MediaItem>> categories1, String selected) {
    this.categories = categories1;
    this.items = new ArrayList<>();
    LinearLayout container = this.tabContainer;
    if (container != null) {
      container.removeAllViews();
    }

    int paddingLeft = (int) DensityUtil.dpToPx(getContext(), 14.0F);
    int paddingRight = (int) DensityUtil.dpToPx(getContext(), 10.0F);
    Map<String, ? extends List<MediaItem>> current = this.categories;
    if (current != null) {
      // Tabs and the flattened items follow this key order, which scrollToTab relies on to map a
      // category to a tab index.
      for (String title : current.keySet()) {
        List<MediaItem> group = categories1.get(title);
        if (group == null) {
          return;
        }
        List<MediaItem> allItems = this.items;
        if (allItems != null) {
          allItems.addAll(group);
        }

        // tab
        TextView tabView = new TextView(this.getContext());

        tabView.setText(title);
        tabView.setClickable(true);
        // Clicks go to onClick, which reads the tag set below to find the category.
        tabView.setOnClickListener(this);
        tabView.setTag(title);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 12sp.
        tabView.setTextSize(2, 12.0F);
        tabView.setPadding(paddingLeft, 0, paddingRight, 0);

        LinearLayout tabs = this.tabContainer;
        if (tabs != null) {
          tabs.addView(tabView);
        }
      }
    }

    // A blank selection clears the presenter's key before the new items are set.
    if (selected == null || StringsKt.isBlank(selected)) {
      FilterPresenter presenter = this.adapter;
      if (presenter != null) {
        presenter.setSelectedKey(null);
      }
    }

    ItemPresenter itemPresenter = this.adapter;
    if (itemPresenter != null) {
      List<MediaItem> allItems = this.items;
      itemPresenter.setItems(allItems == null ? CollectionsKt.emptyList() : allItems);
    }

    FilterPresenter presenter = this.adapter;
    if (presenter != null) {
      presenter.setSelectedKey(selected);
    }

    // Re-highlights the previously selected tab by title if it still exists; before any tab was
    // highlighted, the empty title is passed instead.
    String tag = this.selectedTag;
    if (tag == null) {
      tag = "";
    }

    this.highlightTab(tag);
    // Delayed 100 ms so the new tabs and items can be laid out first; scrollToTab sums tab widths,
    // which read 0 before layout.
    this.postDelayed(() -> {
      FilterPresenter current1 = this.adapter;
      scrollToWatermark(current1 != null ? current1.getSelectedKey() : null);
    }, 100L);
  }

  /**
   * Colors every tab: the tab whose title equals selected gets one color resource and becomes
   * selectedTag, and all others get the other. If none matches, selectedTag keeps its old value.
   */
  public final void highlightTab(String selected) {
    LinearLayout container = this.tabContainer;
    if (container == null) {
      return;
    }
    int childCount = container.getChildCount();

    for (int i = 0; i < childCount; ++i) {
      String title = container.getChildAt(i).getTag().toString();
      View child = container.getChildAt(i);

      TextView titleView = (TextView) child;
      if (kotlin.jvm.internal.Intrinsics.areEqual(title, selected)) {
        this.selectedTag = title;
        titleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.hh));
      } else {
        titleView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.hs));
      }
    }
  }

  public final void scrollToTab(String targetName) {
    LinearLayout container = this.tabContainer;
    if (container == null) {
      return;
    }
    int tabCount = container.getChildCount();
    MediaItem target;
    // A blank name falls back to the first item, so the first tab.
    if (targetName == null || StringsKt.isBlank(targetName)) {
      List<MediaItem> allItems = this.items;
      target = allItems != null ? CollectionsKt.firstOrNull(allItems) : null;
    } else {
      target = null;
      List<MediaItem> allItems = this.items;
      if (allItems != null) {
        // With duplicate keys, the first match wins.
        for (MediaItem item : allItems) {
          if (kotlin.jvm.internal.Intrinsics.areEqual(item.getKey(), targetName)) {
            target = item;
            break;
          }
        }
      }
    }

    if (target == null) {
      return;
    }
    // Already on this category, so there is no re-highlight or strip scroll on each scroll
    // callback.
    if (kotlin.jvm.internal.Intrinsics.areEqual(this.selectedTag, target.getCategory())) {
      return;
    }
    // Tabs are laid out in the order of the category keys
    int tabPosition = CollectionsKt.indexOf(this.categories.keySet(), target.getCategory());
    // A category not among the keys gives -1 and is ignored.
    if (tabPosition >= 0 && tabPosition < tabCount) {
      Object tag = null;
      LinearLayout tabs = this.tabContainer;
      if (tabs != null) {
        View tab = tabs.getChildAt(tabPosition);
        if (tab != null) {
          tag = tab.getTag();
        }
      }
      this.highlightTab(String.valueOf(tag));

      // Offset is the summed width of the tabs before it; for tabs 120, 90 and 100 px wide, the
      // third tab gives x = 120 + 90 = 210.
      int x = 0;
      for (int i = 0; i < tabPosition; ++i) {
        LinearLayout row = this.tabContainer;
        View tab;
        int width;
        if (row != null && (tab = row.getChildAt(i)) != null) {
          width = tab.getWidth();
        } else {
          width = 0;
        }
        x += width;
      }

      HorizontalScrollView scrollView = this.tabScrollView;
      if (scrollView != null) {
        scrollView.scrollTo(x, 0);
      }
    }
  }

  /**
   * Called once from the constructor; it sets up the tab container, the list and its adapter,
   * which the other methods then reach through fields.
   */
  public final void initViews() {
    inflate(this.getContext(), R.layout.gf, this);
    LinearLayout container = (LinearLayout) this.findViewById(R.id.sh);
    this.tabContainer = container;
    ViewGroup.LayoutParams containerParams;
    if (container != null) {
      containerParams = container.getLayoutParams();
    } else {
      containerParams = null;
    }

    FrameLayout.LayoutParams frameParams;
    if (containerParams instanceof FrameLayout.LayoutParams) {
      frameParams = (FrameLayout.LayoutParams) containerParams;
    } else {
      frameParams = null;
    }

    // Margins are zeroed only when the params have the expected type; otherwise the layout's own
    // margins stay.
    if (frameParams != null) {
      frameParams.leftMargin = 0;
      frameParams.rightMargin = 0;
    }
    View line = this.findViewById(R.id.line);
    line.setVisibility(View.GONE);
    this.tabScrollView = (HorizontalScrollView) this.findViewById(R.id.aqe);
    RecyclerView watermarkList = (RecyclerView) findViewById(R.id.alf);
    ViewGroup.LayoutParams layoutParams = watermarkList.getLayoutParams();
    LinearLayout.LayoutParams linearParams;
    if (layoutParams instanceof LinearLayout.LayoutParams) {
      linearParams = (LinearLayout.LayoutParams) layoutParams;
    } else {
      linearParams = null;
    }

    if (linearParams != null) {
      linearParams.leftMargin = 0;
      linearParams.rightMargin = 0;
    }
    watermarkList.setLayoutManager(new LinearLayoutManager(
            watermarkList.getContext(),
            LinearLayoutManager.HORIZONTAL,
            false
    ));

    // If the list already carries any decoration, no edge decoration is added.
    if (watermarkList.getItemDecorationCount() == 0) {
      watermarkList.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);
          int position = parent.getChildAdapterPosition(view);

          // Item 0 gets edgePadding on its left; returning here means a one-item list gets no
          // right padding.
          if (position == 0) {
            outRect.left = (int) edgePadding;
            return;
          }
          if (parent.getAdapter() != null) {
            RecyclerView.Adapter listAdapter = parent.getAdapter();
            boolean isLast = false;
            if (listAdapter != null) {
              // The last item (position + 1 equal to the count) gets edgePadding on its right.
              if (position + 1 == listAdapter.getItemCount()) {
                isLast = true;
              }
            }
            if (isLast) {
              outRect.right = (int) edgePadding;
            }
          }
        }
      });
    }

    watermarkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 and 1 are RecyclerView.SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING: sync resumes once
        // a programmatic scroll ends or the user takes over.
        boolean settledOrDragging = newState == 0 || newState == 1;
        if (settledOrDragging) {
          scrollSyncEnabled = true;
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (scrollSyncEnabled) {
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          LinearLayoutManager linearManager = null;
          if (layoutManager instanceof LinearLayoutManager) {
            linearManager = (LinearLayoutManager) layoutManager;
          }

          if (linearManager != null) {
              // The leftmost visible item decides the tab; if position 7 is leftmost and belongs
              // to the second category, the second tab is highlighted.
              int firstVisibleItem = linearManager.findFirstVisibleItemPosition();

              MediaItem currentItem = null;
              List<MediaItem> allItems = items;
              if (allItems != null) {
                  currentItem = (MediaItem) CollectionsKt.getOrNull(allItems, firstVisibleItem);
              }
              if (currentItem != null) {
                  // scrollToTab looks this key up in items and uses the found item's category.
                  String tabTitle = currentItem.getKey();
                  if (tabTitle != null) {
                      scrollToTab(tabTitle);
                  }
              }
          }
        }
      }
    });
    FilterPresenter presenter = new FilterPresenter();
    // The handler gets the presenter so that it can map click positions back to items.
    presenter.setOnItemClick(new WatermarkClickHandler(presenter, this));
    this.adapter = presenter;
    watermarkList.setAdapter(presenter);
    recyclerView = watermarkList;
  }

  /**
   * Handles an item click: clicking the already selected key does nothing; otherwise the tabs
   * follow, the listener is told, and the selected key moves unless a check below returns first.
   */
  public final void selectItem(MediaItem item) {
    String newTab = item.getKey();
    FilterPresenter presenter = this.adapter;
    if (kotlin.jvm.internal.Intrinsics.areEqual(newTab, presenter != null ? presenter.getSelectedKey() : null)) {
      return;
    }
    this.scrollToTab(newTab);
    // The listener hears about the item before the checks below, so it is also told of items that
    // end up not selected.
    Function1<? super MediaItem, Unit> listener = this.watermarkClickListener;
    if (listener != null) {
      listener.invoke(item);
    }

    if (kotlin.jvm.internal.Intrinsics.areEqual(item.getKey(), StringDecoder.decode(""))) {
      return;
    }
    // Locked items are reported but never become the selected key.
    if (WatermarkRepository.INSTANCE.isLocked(item)) {
      return;
    }
    // Items of these two types are selected only when a resource path is known for their key
    if ((item.getType() != WatermarkType.RESOURCE && item.getType() != WatermarkType.PACKAGE)
        || !StringsKt.isBlank(WatermarkRepository.INSTANCE.getResourcePath(newTab))) {
      FilterPresenter current = this.adapter;
      if (current != null) {
        current.setSelectedKey(newTab);
      }
    }
  }

  /**
   * Scrolls the list to the first item of the tapped category. A non-string tag is ignored, and an
   * empty category passes null, which scrolls the list to the start.
   */
  @Override
  public void onClick(View view) {
    Object tag = view.getTag();
    String clickedTag;
    if (tag instanceof String) {
      clickedTag = (String) tag;
    } else {
      clickedTag = null;
    }
    if (clickedTag == null) {
      return;
    }
    String key = null;
    Map<String, ? extends List<MediaItem>> current = this.categories;
    if (current != null) {
      List<MediaItem> itemList = current.get(clickedTag);
      if (itemList != null) {
        MediaItem first = (MediaItem) CollectionsKt.firstOrNull(itemList);
        if (first != null) {
          key = first.getKey();
        }
      }
    }

    this.scrollToWatermark(key);
  }

  public final void scrollToWatermark(String targetName) {
    // Turned off first so the onScrolled calls caused by this scroll don't move the tabs.
    this.scrollSyncEnabled = false;

    this.scrollToTab(targetName);
    if (targetName == null || StringsKt.isBlank(targetName)) {
      RecyclerView list = this.recyclerView;
      if (list != null) {
        list.scrollToPosition(0);
      }
      return;
    }

    List<MediaItem> allItems = this.items;
    int targetIndex;
    if (allItems != null) {
      targetIndex = -1;
      // Searches from the end, so with duplicate keys the last match is used; for keys [a, b, a]
      // and target a, nextIndex after previous() gives 2.
      ListIterator<MediaItem> iterator = allItems.listIterator(allItems.size());
      while (iterator.hasPrevious()) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.previous().getKey(), targetName)) {
          targetIndex = iterator.nextIndex();
          break;
        }
      }
    } else {
      targetIndex = 0;
    }

    // A key not found scrolls to position 0.
    this.scrollRecyclerTo(targetIndex != -1 ? targetIndex : 0);
  }

  /**
   * Brings targetIndex to the left edge. Targets at or before the first visible item use
   * smoothScrollToPosition; later ones get a pixel distance from fixed widths (72dp for HALO,
   * 148dp otherwise) fed to smoothScrollBy.
   */
  public final void scrollRecyclerTo(int targetIndex) {
    RecyclerView list = this.recyclerView;
    LinearLayoutManager manager = null;
    RecyclerView.LayoutManager layoutManager;
    if (list != null) {
       layoutManager = list.getLayoutManager();
    } else {
       layoutManager = null;
    }

    if (layoutManager instanceof LinearLayoutManager) {
      manager = (LinearLayoutManager) layoutManager;
    }

    int firstVisible;
    if (manager != null) {
      firstVisible = manager.findFirstVisibleItemPosition();
    } else {
      firstVisible = 0;
    }

    if (targetIndex <= firstVisible) {
      RecyclerView target = this.recyclerView;
      if (target != null) {
        target.smoothScrollToPosition(targetIndex);
      }
    } else {
      float haloWidth = DensityUtil.dpToPx(this.getContext(), 72.0F);
      float itemWidth = DensityUtil.dpToPx(this.getContext(), 148.0F);
      float scrollX = 0.0F;
      Number firstComplete;
      if (manager != null) {
        firstComplete = manager.findFirstCompletelyVisibleItemPosition();
      } else {
        // Without a manager this is a Float, so the check below takes the partly-visible branch.
        firstComplete = 0.0F;
      }

      // Distance is summed from the item widths between the first visible item and the target
      if (!(firstComplete instanceof Integer) || firstVisible != firstComplete.intValue()) {
        if (manager != null) {
          View firstView = manager.findViewByPosition(firstVisible);
          if (firstView != null) {
            scrollX = firstView.getRight();
          }
        }
        firstVisible++;
        Iterator iterator = RangesKt.until(firstVisible, targetIndex).iterator();
        while (iterator.hasNext()) {
          int index = ((IntIterator) iterator).nextInt();
          List<MediaItem> allItems = this.items;
          if (allItems != null) {
            MediaItem item = (MediaItem) CollectionsKt.getOrNull(allItems, index);
            if (item == null) {
              continue;
            }
            scrollX += item.getType() == WatermarkType.HALO ? haloWidth : itemWidth;
          }
        }
      } else {
        // A fully visible item 0 adds its edgePadding; widths are then summed from firstVisible up
        // to, not including, the target.
        if (firstVisible == 0) {
          scrollX = this.edgePadding;
        }
        Iterator iterator = RangesKt.until(firstVisible, targetIndex).iterator();
        while (iterator.hasNext()) {
          int index = ((IntIterator) iterator).nextInt();
          List<MediaItem> allItems = this.items;
          if (allItems != null) {
            MediaItem item = (MediaItem) CollectionsKt.getOrNull(allItems, index);
            if (item == null) {
              continue;
            }
            scrollX += item.getType() == WatermarkType.HALO ? haloWidth : itemWidth;
          }
        }
      }

      RecyclerView target = this.recyclerView;
      if (target != null) {
        target.smoothScrollBy((int) scrollX, 0);
      }
    }
  }

  public final Function1<MediaItem, Unit> getOnWatermarkClick() {
     return (Function1<MediaItem, Unit>) watermarkClickListener;
  }

  /**
   * Called by selectItem for each clicked item whose key isn't already selected.
   */
  public final void setOnWatermarkClick(Function1<? super MediaItem, Unit> listener) {
    this.watermarkClickListener = listener;
  }
}

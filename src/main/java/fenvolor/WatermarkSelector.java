/*
 * Horizontal watermark picker: a row of group-name tabs in a HorizontalScrollView sits above a
 * horizontal RecyclerView that shows every group's items joined into one list. loadGroups fetches
 * the group map on Dispatchers.IO inside a MainScope held in job, then populate rebuilds the tabs
 * and adapter items and, 100 ms later, calls selectTag for the adapter's selected id. Tabs and
 * list track each other both ways: a tab click jumps the list to that group's first item, and a
 * user scroll of the list calls scrollTabToTag for the first visible item. autoScroll is cleared
 * during programmatic jumps so the scroll listener leaves the tabs alone until the list goes idle
 * or is dragged, and release clears the selection and cancels job.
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
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.base.common.module.data.model.watermark.WatermarkRepository;
import app.base.common.module.data.model.watermark.WatermarkType;
import app.core.base.ui.editor.options.PlaylistAdapter;
import app.filter.core.util.DensityUtil;

public final class WatermarkSelector extends LinearLayout implements View.OnClickListener {
    public RecyclerView recyclerView;
    public PlaylistAdapter adapter;
    /**
     * Created on first use by loadGroups and cancelled and nulled by release, so a later
     * loadGroups starts a new MainScope.
     */
    public CoroutineScope job;
    /**
     * While false, onScrolled leaves the tabs alone; selectTag clears it, and scroll states 0 or 1
     * set it again.
     */
    public boolean autoScroll = true;
    /**
     * 14 dp in pixels, used as the left inset of the first list item, the right inset of the last,
     * and the start offset in scrollToIndex when item 0 is fully visible.
     */
    public final float edgePadding = DensityUtil.dpToPx(getContext(), 14.0F);
    public LinearLayout tabContainer;
    public HorizontalScrollView scrollView;
    /**
     * Group name to items; the key order sets both the tab order and the order of items in the
     * list.
     */
    public Map<String, ? extends List<CutoutOptions>> groups;
    /**
     * All group lists joined in key order; adapter positions index into this list.
     */
    public List<CutoutOptions> items;
    /**
     * Tag of the tab that updateTabColors last highlighted, compared with an item's group to skip
     * redundant tab updates.
     */
    public String selectedTag;
    /**
     * Called by selectItem for each item whose id differs from the current selection, before the
     * lock and text checks.
     */
    public Function1<? super CutoutOptions, Unit> watermarkClickListener;

    public WatermarkSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tab row, list and adapter are set up in the constructor, so they exist before
        // loadGroups or populate runs.
        initViews();
    }

    /**
     * Highlights and scrolls to the tab of the item whose id equals tag, or of the first item when
     * tag is null or blank.
     */
    public final void scrollTabToTag(String tag) {
        LinearLayout tabContainer = this.tabContainer;
        if (tabContainer != null) {
            int childCount = tabContainer.getChildCount();
            CutoutOptions item;
            if (tag == null || StringsKt.isBlank(tag)) {
                List<CutoutOptions> items = this.items;
                if (items != null) {
                    item = CollectionsKt.firstOrNull(items);
                } else {
                    item = null;
                }
            } else {
                List<CutoutOptions> items = this.items;
                if (items != null) {
                    item = null;
                    for (CutoutOptions candidate : items) {
                        // The first match wins; with no match item stays null and the method
                        // returns.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getId(), tag)) {
                            item = candidate;
                            break;
                        }
                    }
                } else {
                    item = null;
                }
            }
            if (item == null) {
                return;
            }
            // Nothing changes when the item's group is already the highlighted tab.
            if (kotlin.jvm.internal.Intrinsics.areEqual(selectedTag, item.getGroup())) {
                return;
            }
            // The tab index follows the item type's ordinal
            int ordinal = item.getType().ordinal();
            // An ordinal outside the tab count moves nothing.
            if (ordinal >= 0 && ordinal < childCount) {
                Object tabTag = null;
                LinearLayout container = this.tabContainer;
                if (container != null) {
                    View childAt = container.getChildAt(ordinal);
                    if (childAt != null) {
                        tabTag = childAt.getTag();
                    }
                }
                // The highlight uses the tag read from the tab at that index; String.valueOf turns
                // a missing view into the text "null".
                updateTabColors(String.valueOf(tabTag));
                // The scroll offset is the summed width of the tabs before it; for example, tabs
                // 80, 120 and 90 px wide with ordinal 2 give scrollX 200. Tabs not yet laid out
                // have width 0.
                int scrollX = 0;
                for (int i = 0; i < ordinal; i++) {
                    LinearLayout tabs = this.tabContainer;
                    View childAt;
                    int width;
                    if (tabs != null && (childAt = tabs.getChildAt(i)) != null) {
                        width = childAt.getWidth();
                    } else {
                        width = 0;
                    }
                    scrollX += width;
                }
                HorizontalScrollView scrollView = this.scrollView;
                if (scrollView != null) {
                    scrollView.scrollTo(scrollX, 0);
                }
            }
        }
    }

    /**
     * Inflates the layout into this view, zeroes the horizontal margins of the tab row and the
     * list, hides the line view, and sets up the list's layout manager, edge insets, scroll sync
     * and adapter.
     */
    public final void initViews() {
        LinearLayout.inflate(getContext(), cn.fenvolor.R.layout.d2, this);
        LinearLayout layout = (LinearLayout) findViewById(cn.fenvolor.R.id.sh);
        tabContainer = layout;
        LinearLayout.LayoutParams recyclerParams = null;
        ViewGroup.LayoutParams layoutParams;
        if (layout != null) {
            layoutParams = layout.getLayoutParams();
        } else {
            layoutParams = null;
        }
        FrameLayout.LayoutParams tabParams;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            tabParams = (FrameLayout.LayoutParams) layoutParams;
        } else {
            tabParams = null;
        }
        // The tab margins are cleared only when the tab row's layout params are FrameLayout
        // params.
        if (tabParams != null) {
            tabParams.leftMargin = 0;
            tabParams.rightMargin = 0;
        }
        findViewById(cn.fenvolor.R.id.line).setVisibility(View.GONE);
        scrollView = (HorizontalScrollView) findViewById(cn.fenvolor.R.id.aqe);
        RecyclerView recycler = (RecyclerView) findViewById(cn.fenvolor.R.id.alf);
        ViewGroup.LayoutParams recyclerLayoutParams = recycler.getLayoutParams();
        if (recyclerLayoutParams instanceof LinearLayout.LayoutParams) {
            recyclerParams = (LinearLayout.LayoutParams) recyclerLayoutParams;
        }
        if (recyclerParams != null) {
            recyclerParams.leftMargin = 0;
            recyclerParams.rightMargin = 0;
        }
        // Orientation 0 is horizontal and the layout is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 0, false));
        // The guard keeps a repeat call from stacking a second decoration, which would double the
        // insets.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(rect, view, parent, state);
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // The first item gets edgePadding on its left and the last gets it on its
                    // right. In a single-item list only the left inset applies, because the first
                    // branch wins.
                    if (childAdapterPosition == 0) {
                        rect.left = (int) edgePadding;
                    } else if (parent.getAdapter() != null) {
                        RecyclerView.Adapter parentAdapter = parent.getAdapter();
                        if (parentAdapter != null && childAdapterPosition + 1 == parentAdapter.getItemCount()) {
                            rect.right = (int) edgePadding;
                        }
                    }
                }
            });
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // State 0 is idle and 1 is dragging, so tab syncing resumes once a programmatic
                // scroll ends or the user touches the list. State 2, settling, leaves the flag
                // unchanged.
                if (newState == 0 || newState == 1) {
                    autoScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Programmatic scrolls from selectTag skip syncing, so the passing rows do not
                // overwrite the tab chosen there.
                if (!autoScroll) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager == null) {
                    return;
                }
                int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                List<CutoutOptions> list = items;
                if (list != null) {
                    // getOrNull gives null both for NO_POSITION (-1) and for positions past the
                    // end, so an empty list does nothing.
                    CutoutOptions item = (CutoutOptions) CollectionsKt.getOrNull(list, firstVisiblePosition);
                    if (item != null) {
                        String id = item.getId();
                        if (id != null) {
                            scrollTabToTag(id);
                        }
                    }
                }
            }
        });
        PlaylistAdapter listAdapter = new PlaylistAdapter();
        // The handler holds the adapter and this view, so a click resolves its position to an item
        // and forwards the item to selectItem.
        listAdapter.setOnItemClick(new TagClickHandler(listAdapter, this));
        adapter = listAdapter;
        recycler.setAdapter(listAdapter);
        recyclerView = recycler;
    }

    /**
     * Clears the highlighted item and cancels any running load; a later loadGroups builds a new
     * scope.
     */
    public final void release() {
        PlaylistAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setSelectedId(null);
        }
        CoroutineScope job = this.job;
        if (job != null) {
            // Cancelling stops a pending LoadTask before it reaches populate.
            CoroutineScopeKt.cancel(job, null);
        }
        this.job = null;
    }

    /**
     * Rebuilds the tabs and the joined item list from groups, sets the adapter selection to
     * selectedColor, and defers the scroll to that selection.
     */
    public final void populate(Map<String, ? extends List<CutoutOptions>> groups, String selectedColor) {
        this.groups = groups;
        // A fresh list on each call, so repeated calls do not append to earlier items.
        this.items = new ArrayList<>();
        LinearLayout tabContainer = this.tabContainer;
        if (tabContainer != null) {
            // Old tabs are removed before new ones are added in key order.
            tabContainer.removeAllViews();
        }
        int paddingStart = (int) DensityUtil.dpToPx(getContext(), 14.0F);
        int paddingEnd = (int) DensityUtil.dpToPx(getContext(), 10.0F);
        Map<String, ? extends List<CutoutOptions>> currentGroups = this.groups;
        if (currentGroups != null) {
            for (String name : currentGroups.keySet()) {
                List<CutoutOptions> list = groups.get(name);
                if (list == null) {
                    return;
                }
                List<CutoutOptions> items = this.items;
                if (items != null) {
                    // Items are appended in the same key order as the tabs, so each group fills
                    // one contiguous run. For example, group A with 3 items and group B with 2 put
                    // B's items at positions 3 and 4.
                    items.addAll(list);
                }
                TextView view = new TextView(getContext());
                view.setText(name);
                view.setClickable(true);
                // Each tab is tagged with its group name, and onClick and updateTabColors both
                // find the tab's group through this tag.
                view.setOnClickListener(this);
                view.setTag(name);
                // Unit 2 is sp, so the tab text follows the user's font scale.
                view.setTextSize(2, 14.0F);
                view.setPadding(paddingStart, 0, paddingEnd, 0);
                LinearLayout container = this.tabContainer;
                if (container != null) {
                    container.addView(view);
                }
            }
        }
        // For a null or blank selectedColor the adapter selection is cleared before the new items
        // are set.
        if (selectedColor == null || StringsKt.isBlank(selectedColor)) {
            PlaylistAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setSelectedId(null);
            }
        }
        PlaylistAdapter adapter = this.adapter;
        if (adapter != null) {
            List<CutoutOptions> items = this.items;
            adapter.setItems(items == null ? CollectionsKt.emptyList() : items);
        }
        PlaylistAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.setSelectedId(selectedColor);
        }
        String selectedTag = this.selectedTag;
        // The new TextViews start with the default text color, so the previous highlight is
        // applied again to the rebuilt tabs.
        updateTabColors(selectedTag == null ? "" : selectedTag);
        // The 100 ms delay runs through the view's handler. Tab widths read by scrollTabToTag stay
        // 0 until the new tabs are laid out.
        postDelayed(() -> {
            PlaylistAdapter current = this.adapter;
            selectTag(current != null ? current.getSelectedId() : null);
        }, 100L);
    }

    /**
     * Launches LoadTask in job, creating a MainScope on first use; the task runs GroupLoader on
     * Dispatchers.IO and then calls populate once withContext returns to the main dispatcher.
     */
    public final void loadGroups(String selectedColor) {
        CoroutineScope job = this.job;
        if (job == null) {
            // MainScope dispatches on the main thread, so populate changes views from the UI
            // thread.
            job = CoroutineScopeKt.MainScope();
            this.job = job;
        }
        // Loads the groups on a background dispatcher, then fills the views
        final class LoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda
                implements kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Label 1 is the resume after withContext, and its result is the group map.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    GroupLoader loader = new GroupLoader(null);
                    // The label is set to 1 before suspending, so the resume takes the other
                    // branch.
                    this.label = 1;
                    result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, loader, this);
                    // If withContext completes without suspending, the map is used in this same
                    // call.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                Map map = (Map) result;
                // selectedColor is captured from the enclosing loadGroups call.
                populate(map, selectedColor);
                return Unit.INSTANCE;
            }

            LoadTask(Continuation<? super LoadTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadTask((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // CoroutineStart.DEFAULT dispatches the task through the scope's dispatcher instead of
        // running it inline.
        kotlinx.coroutines.BuildersKt.launch(job, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTask(null));
    }

    /**
     * Handles an item chosen in the list: skips the id that is already selected, syncs the tab,
     * notifies the listener, then marks the item selected unless it is locked or is a text item
     * with blank text.
     */
    public final void selectItem(CutoutOptions itemData) {
        String id = itemData.getId();
        PlaylistAdapter adapter = this.adapter;
        // Choosing the current id again does nothing, not even a listener call.
        if (kotlin.jvm.internal.Intrinsics.areEqual(id, adapter != null ? adapter.getSelectedId() : null)) {
            return;
        }
        // The tabs follow the new item even when the selection below stays unchanged.
        scrollTabToTag(id);
        Function1<? super CutoutOptions, Unit> listener = watermarkClickListener;
        if (listener != null) {
            listener.invoke(itemData);
        }
        // An id equal to either decoded constant still reaches the listener but never becomes the
        // adapter's selection.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(itemData.getId(), StringDecoder.decode(""))
                && !kotlin.jvm.internal.Intrinsics.areEqual(itemData.getId(), StringDecoder.decode(""))) {
            // A locked item notifies the listener but keeps the previous selection highlighted.
            if (WatermarkRepository.INSTANCE.isLocked(itemData)) {
                return;
            }
            // A TEXT or CUSTOM_TEXT item with blank stored text is not marked selected.
            if ((itemData.getType() == WatermarkType.TEXT || itemData.getType() == WatermarkType.CUSTOM_TEXT)
                    && StringsKt.isBlank(WatermarkRepository.INSTANCE.getText(id))) {
                return;
            }
            PlaylistAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.setSelectedId(id);
            }
        }
    }

    /**
     * Smooth-scrolls the list toward item index, computing a pixel distance when the target lies
     * after the first visible row.
     */
    public final void scrollToIndex(int index) {
        RecyclerView recyclerView = this.recyclerView;
        LinearLayoutManager manager = null;
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }
        int firstVisiblePosition;
        if (manager != null) {
            firstVisiblePosition = manager.findFirstVisibleItemPosition();
        } else {
            firstVisiblePosition = 0;
        }
        // A target at or before the first visible row scrolls with smoothScrollToPosition.
        if (index <= firstVisiblePosition) {
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                recycler.smoothScrollToPosition(index);
            }
        } else {
            // Scroll distance is estimated from each item's width by type
            float smallWidth = DensityUtil.dpToPx(getContext(), 72.0F);
            float largeWidth = DensityUtil.dpToPx(getContext(), 148.0F);
            float offset = 0.0F;
            Number firstCompletelyVisible;
            if (manager != null) {
                firstCompletelyVisible = manager.findFirstCompletelyVisibleItemPosition();
            } else {
                firstCompletelyVisible = 0.0F;
            }
            // When the first visible row is only partly shown, the distance starts at that row's
            // right edge and adds the rows after it up to index. For example, first visible row 2
            // with its right edge at 40 px, target 5, row 3 SMALL and row 4 large, at a density of
            // 3 px per dp, gives 40 + 216 + 444 = 700 px.
            if (!(firstCompletelyVisible instanceof Integer)
                    || firstVisiblePosition != firstCompletelyVisible.intValue()) {
                if (manager != null) {
                    View view = manager.findViewByPosition(firstVisiblePosition);
                    if (view != null) {
                        offset = view.getRight();
                    }
                }
                firstVisiblePosition++;
                Iterator iterator = RangesKt.until(firstVisiblePosition, index).iterator();
                while (iterator.hasNext()) {
                    int position = ((IntIterator) iterator).nextInt();
                    List<CutoutOptions> items = this.items;
                    if (items != null) {
                        CutoutOptions item = CollectionsKt.getOrNull(items, position);
                        // Positions past the end of items add nothing.
                        if (item == null) {
                            continue;
                        }
                        offset += item.getType() == WatermarkType.SMALL ? smallWidth : largeWidth;
                    }
                }
            } else {
                // When the first visible row is fully shown, the distance adds each row from it up
                // to index, plus edgePadding when that row is item 0 to cover its left inset. For
                // example, rows 0 to 2 all large with target 3 give 14 + 3 × 148 = 458 dp.
                if (firstVisiblePosition == 0) {
                    offset = edgePadding;
                }
                Iterator iterator = RangesKt.until(firstVisiblePosition, index).iterator();
                while (iterator.hasNext()) {
                    int position = ((IntIterator) iterator).nextInt();
                    List<CutoutOptions> items = this.items;
                    if (items != null) {
                        CutoutOptions item = CollectionsKt.getOrNull(items, position);
                        if (item == null) {
                            continue;
                        }
                        offset += item.getType() == WatermarkType.SMALL ? smallWidth : largeWidth;
                    }
                }
            }
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                // The int cast drops fractional pixels.
                recycler.smoothScrollBy((int) offset, 0);
            }
        }
    }

    /**
     * Programmatic jump to the item with id tag: highlights its tab and scrolls the list, with tab
     * syncing paused until the list goes idle or is dragged.
     */
    public final void selectTag(String tag) {
        // Cleared before any scrolling, so onScrolled does not move the tabs through the rows
        // passed on the way.
        autoScroll = false;
        scrollTabToTag(tag);
        // A null or blank tag scrolls straight to the start of the list.
        if (tag == null || StringsKt.isBlank(tag)) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            return;
        }
        List<CutoutOptions> items = this.items;
        int index;
        if (items != null) {
            // Position of the last item with this id
            index = -1;
            ListIterator<CutoutOptions> iterator = items.listIterator(items.size());
            while (iterator.hasPrevious()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.previous().getId(), tag)) {
                    // After previous(), nextIndex is the index of the element just returned; for
                    // example, searching a in [a, b, a] gives 2.
                    index = iterator.nextIndex();
                    break;
                }
            }
        } else {
            index = 0;
        }
        // An id not found in items falls back to position 0.
        scrollToIndex(index != -1 ? index : 0);
    }

    /**
     * Colors the tab whose tag equals tag with the highlight color and every other tab with the
     * normal color, and records the match in selectedTag.
     */
    public final void updateTabColors(String tag) {
        LinearLayout tabContainer = this.tabContainer;
        if (tabContainer == null) {
            return;
        }
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child must be a TextView with a non-null tag, as populate creates them; any
            // other child throws here.
            String childTag = tabContainer.getChildAt(i).getTag().toString();
            View childAt = tabContainer.getChildAt(i);
            TextView view = (TextView) childAt;
            if (kotlin.jvm.internal.Intrinsics.areEqual(childTag, tag)) {
                // selectedTag changes only on a match, so it keeps its old value when no tab
                // matches.
                selectedTag = childTag;
                view.setTextColor(ContextCompat.getColor(getContext(), cn.fenvolor.R.color.hh));
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), cn.fenvolor.R.color.hs));
            }
        }
    }

    public final Function1<CutoutOptions, Unit> getOnWatermarkClick() {
        return (Function1<CutoutOptions, Unit>) watermarkClickListener;
    }

    /**
     * The listener receives each newly chosen item from selectItem.
     */
    public final void setOnWatermarkClick(Function1<? super CutoutOptions, Unit> listener) {
        watermarkClickListener = listener;
    }

    /**
     * Tab click: looks up the tapped group and jumps the list to its first item through selectTag.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        String id = null;
        String groupName;
        if (tag instanceof String) {
            groupName = (String) tag;
        } else {
            groupName = null;
        }
        // Views without a String tag are ignored.
        if (groupName == null) {
            return;
        }
        Map<String, ? extends List<CutoutOptions>> groups = this.groups;
        if (groups != null) {
            List<CutoutOptions> list = groups.get(groupName);
            if (list != null) {
                CutoutOptions first = (CutoutOptions) CollectionsKt.firstOrNull(list);
                if (first != null) {
                    id = first.getId();
                }
            }
        }
        // An unknown or empty group passes null, and selectTag then highlights the first item's
        // tab and scrolls to position 0.
        selectTag(id);
    }
}

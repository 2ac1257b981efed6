/*
 * Hosts a sheet of SheetItem entries in a RecyclerView and keeps the ordered items list in step
 * with a SheetAdapter. setup must run first: it stores the SheetSource, copies its items, sizes
 * the view and installs the layout manager, and show later pushes the items into the adapter once.
 * Drag handling works on rectangles that the source fills for each child view: placeItem and
 * insertItemFor hit-test a dragged view against the children and then reorder through moveItem or
 * insert a new item. Removals and replacements edit the list first and then call updateItems plus
 * the matching notify call, so adapter positions match list indices.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.filter.core.util.DensityUtil;
import li.protect.strings.runtime.StringDecoder;
import li.common.base.module.ui.sheet.ItemClickListener;
import li.common.base.module.ui.sheet.ItemLongClickListener;
import li.common.base.module.ui.sheet.SheetAdapter;
import li.common.base.module.ui.sheet.SheetDragHelper;
import li.common.base.module.ui.sheet.SheetItem;
import li.common.base.module.ui.sheet.SheetLayoutManager;
import li.common.base.module.ui.sheet.SheetScrollListener;
import li.common.base.module.ui.sheet.SheetSource;

public final class TopSheetLayout extends ConstraintLayout {

    /**
     * Set only by setup to the source width and height plus 8dp; read by the containment helpers
     * and getTopSheetRectF.
     */
    public final RectF bounds = new RectF();
    /**
     * Order here is the display order; each mutating method passes the list back through
     * updateItems after changing it.
     */
    public final ArrayList<SheetItem> items = new ArrayList<>();
    /**
     * The 6dp gap is used when more than five items are shown and the 10dp gap otherwise, both for
     * adapter spacing and for the drag hit-test shift.
     */
    public final int smallGap = (int) DensityUtil.dpToPx(getContext(), 6.0F);
    public final int largeGap = (int) DensityUtil.dpToPx(getContext(), 10.0F);

    /**
     * Read and written only by placeItem, which ignores calls that come less than 150 ms after the
     * last accepted one.
     */
    public long lastClickTime = 0;
    /**
     * Makes show hand the items to the adapter only on its first call with a non-empty list.
     */
    public boolean populated = false;

    public SheetAdapter adapter;
    public SheetSource source;

    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;

    /**
     * Only lookups that find a view are stored, so an id with no view is searched again by
     * findViewById on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public View findCachedView(int id){
        View view = viewCache.get(id);
        if (view ==null){
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
                return view;
            }
        }
        return view;
    }



    /**
     * Inflates the layout, then builds the adapter with click and long-click listeners bound to
     * this view. The adapter field is set even when the RecyclerView is absent. The drag helper
     * and scroll listener go on the same RecyclerView; its layout manager is only installed later
     * by setup.
     */
    public TopSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.nb, this);

        SheetAdapter tmp = new SheetAdapter();
        tmp.setItemClickListener(new ItemClickListener(this));
        tmp.setItemLongClickListener(new ItemLongClickListener(this));

        RecyclerView rv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        if (rv != null) {
            rv.setAdapter(tmp);
        }
        adapter = tmp;

        RecyclerView sheetRv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        if (sheetRv != null) {
            SheetDragHelper helper = new SheetDragHelper();
            helper.attachToRecyclerView(sheetRv);
            sheetRv.addOnScrollListener(new SheetScrollListener(this));
        }
    }

    // Bit 2 of the mask selects the default value (true) for shiftAdjust.
    public static View findViewUnderDefault(TopSheetLayout layout, Rect rect, boolean shiftAdjust, int mask, Object unused) {
        return layout.findViewUnder(rect, (mask & 2) != 0 ? true : shiftAdjust);
    }

    public static final SheetAdapter adapterOf(TopSheetLayout layout) {
        return layout.adapter;
    }

    public static final OnLongClickListener longClickListenerOf(TopSheetLayout layout) {
        return layout.longClickListener;
    }

    public static final OnClickListener clickListenerOf(TopSheetLayout layout) {
        return layout.clickListener;
    }

    public static final boolean checkItemMostlyVisible(TopSheetLayout layout, int pos) {
        return layout.isItemMostlyVisible(pos);
    }

    // With exactly five items the list is scrolled back to the start; otherwise it follows a move to either end.
    public static final void scrollAfterMove(TopSheetLayout layout, int to) {
        RecyclerView rv = (RecyclerView) layout.findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        boolean exceed5 = false;
        if (rv != null) {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm != null && lm.getItemCount() == 5) exceed5 = true;
        }
        if (exceed5) {
            RecyclerView rv2 = (RecyclerView) layout.findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
            if (rv2 != null) rv2.scrollToPosition(0);
        }
        else if (to == 0 || to == CollectionsKt.getLastIndex(layout.items)) {
            RecyclerView rv2 = (RecyclerView) layout.findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
            if (rv2 != null) rv2.scrollToPosition(to);
        }
    }

    public final void shiftLeft(Rect mutableRect, int pixels) {
        mutableRect.left -= pixels;
    }

    /**
     * The source fills the rectangle for the view, then it is shrunk by a quarter of its width on
     * every side. For example, an 80 by 80 rectangle is inset by 20 to a 40 by 40 core. With no
     * source the rectangle stays empty.
     */
    public final Rect measureViewRect(View v) {
        Rect out = new Rect();
        SheetSource srcRef = source;
        if (srcRef != null) srcRef.fillRect(v, out);
        int skipHeight = out.width() / 4;
        out.inset(skipHeight, skipHeight);
        return out;
    }

    /**
     * Before setup installs a layout manager this falls back to the number of attached children;
     * afterwards it reports the layout manager's item count.
     */
    public final int getItemCount(RecyclerView rv) {
        if (rv == null) return 0;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        return lm != null ? lm.getItemCount() : rv.getChildCount();
    }

    /**
     * The laid-out view for the adapter position is preferred; otherwise idx is used as an index
     * into the attached children, and ViewGroup.getChildAt gives null when it is out of range.
     */
    public final View findChildView(RecyclerView rv, int idx) {
        if (rv == null) return null;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm != null) {
            View child = lm.findViewByPosition(idx);
            if (child != null) return child;
        }
        return rv.getChildAt(idx);
    }

    /**
     * Walks the children in order and returns the first whose source-filled rectangle contains the
     * dragged rectangle's horizontal center. With no hit, or no RecyclerView, it returns null.
     */
    public final View findViewUnder(Rect bounds, boolean shiftAdjust) {
        RecyclerView sheetRv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        if (sheetRv == null) return null;

        Rect elementRect = new Rect();
        // The gap is computed once per call, from the same count as the loop.
        int gapSize = getItemCount(sheetRv) > 5 ? smallGap : largeGap;

        int count = getItemCount(sheetRv);
        for (int i = 0; i < count; i++) {
            View element = findChildView(sheetRv, i);
            if (element == null) continue;

            SheetSource srcRef = source;
            if (srcRef != null) srcRef.fillRect(element, elementRect);

            // With shiftAdjust, every child after the first has its left edge pulled left by twice
            // the gap, so the gap before it also counts as a hit. With the 10dp gap that is 20dp.
            if (shiftAdjust && i != 0) shiftLeft(elementRect, gapSize * 2);
            // Because the test point uses the element's own vertical center, the result depends
            // only on horizontal position.
            if (elementRect.contains(bounds.centerX(), elementRect.centerY())) {
                return element;
            }
        }

        return null;
    }

    /**
     * The vertical offset goes to the adapter, and both offsets go to each attached child that is
     * a ViewAnimator; other children are left alone.
     */
    public final void applyScrollOffset(float x, float y) {
        RecyclerView rv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        if (rv == null) return;
        SheetAdapter aa = adapter;
        if (aa != null) aa.setScrollOffset(y);

        if (rv.getChildCount() == 0) return;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child != null && child instanceof ViewAnimator) {
                ViewAnimator.animateOffset((ViewAnimator) child, x, y,  0L, 4,null);
            }
        }
    }

    /**
     * Items are matched by kind, not identity, and the first match wins. The payload 1 lets the
     * adapter do a partial rebind.
     */
    public final void notifySelectedChanged(SheetItem newItem) {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKind() == newItem.getKind()) {
                pos = i;
                break;
            }
        }

        RecyclerView.Adapter<?> adapterLocal = adapter;
        if (adapterLocal != null) {
            adapterLocal.notifyItemChanged(pos, 1);
        }
    }

    /**
     * Compares the visible part of the item's view against the source item height, not the view's
     * own width.
     */
    public final boolean isItemMostlyVisible(int pos) {
        RecyclerView rv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        boolean result = false;
        if (rv != null) {
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm != null) {
                View v = lm.findViewByPosition(pos);
                if (v != null) {
                    SheetSource srcRef = source;
                    if (srcRef != null) {
                        int sh = srcRef.getHeight();
                        Rect localRect = new Rect();
                        v.getLocalVisibleRect(localRect);
                        // With a source height of 100 px, at least 80 px of width must be visible.
                        result = localRect.width() >= sh * 0.8;
                    }
                }
            }
        }
        return result;
    }

    /**
     * A null source throws a NullPointerException before any state changes. The layout must
     * already have layout params, because their height is written directly.
     */
    public final void setup(SheetSource source) {
        if (source == null) throw new NullPointerException(StringDecoder.decode(""));

        this.source = source;
        items.clear();

        Collection<SheetItem> sourceItems = source.getItems();
        if (!sourceItems.isEmpty()) {
            items.addAll(sourceItems);
        }

        // With a source of 300 by 100 px and 8dp equal to 24 px, bounds becomes 0,0,300,124 and
        // the view height is set to 124.
        bounds.set(0f, 0f, (float) source.getWidth(), (float) (source.getHeight() + DensityUtil.dpToPx(getContext(), 8.0F)));
        getLayoutParams().height = (int) bounds.height();

        SheetAdapter ad = adapter;
        if (ad != null) {
            SheetSource s2 = this.source;
            ad.setItemHeight(s2 != null ? s2.getHeight() : 0);
            ad.setItemGap(largeGap);
        }
        RecyclerView rv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        // A new layout manager is installed on every call, so calling setup again resets the
        // layout built from the old source.
        if (rv != null) rv.setLayoutManager(new SheetLayoutManager(getContext(), source));
    }

    /**
     * Returns the source-filled rectangle of the first selected item's view, or null when nothing
     * is selected or its view cannot be found.
     */
    public final Rect getTempDataRect() {
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                idx = i;
                break;
            }
        }
        if (idx == -1) return null;
        View rv = findChildView((RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet), idx);
        if (rv == null) return null;
        Rect out = new Rect();
        SheetSource s = source;
        if (s != null) s.fillRect(rv, out);
        return out;
    }

    public final void setElementClickListener(OnClickListener cb) {
        clickListener = cb;
    }

    public final void setElementLongClickListener(OnLongClickListener cb) {
        longClickListener = cb;
    }

    /**
     * Moves one item by adjacent swaps, shifting the items in between by one place. Adapter moves
     * are notified, a scroll is posted and indices are renumbered.
     */
    public final void moveItem(int from, int to) {
        if (from < to) {
            // From 1 to 3: swap(1,2) then swap(2,3), so the item ends at 3 and the old 2 and 3
            // move to 1 and 2.
            for (int i = from; i < to; i++) Collections.swap(items, i, i + 1);
        } else {
            // From 3 to 1: limit is 2, so the loop does swap(3,2) and then swap(2,1). When from
            // equals to, limit exceeds from and nothing is swapped.
            int limit = to + 1;
            if (limit <= from) {
                int cur = from;
                while (true) {
                    Collections.swap(items, cur, cur - 1);
                    if (cur == limit) break;
                    cur--;
                }
            }
        }
        SheetAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.updateItems(items);
            listAdapter.notifyItemMoved(from, to);
            // Posted so the scroll runs after the RecyclerView has handled the move notification.
            this.post(() -> scrollAfterMove(this, to));
        }
        // Every item's index is rewritten to its list position after the reorder.
        for (int i = 0, s = items.size(); i < s; i++) items.get(i).setIndex(i);
    }

    /**
     * Called during a drag. It finds the item being moved, which is the selected one or else
     * targetItem, and moves it to the child under the dragged view's core rectangle.
     */
    public final void placeItem(View dragging, SheetItem targetItem) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 150L) return;
        lastClickTime = now;

        if (dragging == null) return;
        // Uses the inset core, so a drag must reach well into a neighbor before it counts. An
        // empty rectangle, as when no source is set, stops here.
        Rect bounds = measureViewRect(dragging);
        if (bounds.isEmpty()) return;

        int currentPos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                currentPos = i;
                break;
            }
        }
        if (currentPos == -1) currentPos = CollectionsKt.indexOf(items, targetItem);
        if (currentPos == -1) return;

        // No gap shift here, unlike insertItemFor.
        View target = findViewUnder(bounds, false);
        if (target == null) return;

        RecyclerView rv = (RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet);
        if (rv == null) return;
        int targetPos = rv.getChildLayoutPosition(target);
        if (targetPos == -1 || currentPos == targetPos) return;

        moveItem(currentPos, targetPos);
    }

    /**
     * Returns the item's rectangle from the source. For a non-square, non-empty rectangle whose
     * view has a nonzero left, the horizontal edges are replaced by the view's left and right in
     * its parent.
     */
    public final Rect getItemRect(SheetItem item) {
        if (item == null) return null;
        int pos = items.indexOf(item);
        if (pos == -1) return null;
        View target = findChildView((RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet), pos);
        if (target == null) return null;
        Rect out = new Rect();
        SheetSource s = source;
        if (s != null) s.fillRect(target, out);
        // For example, a 60 by 40 fill for a view at left 120, right 180 keeps its top and bottom
        // but gets left 120 and right 180.
        if (out.width() != out.height() && out.width() != 0 && target.getLeft() != 0) {
            out.left = target.getLeft();
            out.right = target.getRight();
        }
        return out;
    }

    public final RectF getTopSheetRectF() {
        return bounds;
    }

    public final boolean containsPoint(float x, float y) {
        return bounds.contains(x, y);
    }

    public final boolean containsRect(RectF obj) {
        if (obj == null) return false;
        return bounds.contains(obj);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    /**
     * The gap depends on the item count at the first populated call. Later list changes reach the
     * adapter through updateItems, not through here.
     */
    public final void show() {
        if (!populated && !items.isEmpty()) {
            SheetAdapter localAdapter = adapter;
            if (localAdapter != null) {
                int gap = items.size() > 5 ? smallGap : largeGap;
                localAdapter.setItemGap(gap);
                localAdapter.setItems(items);
            }
            // Set even without an adapter, so a later call will not retry populating it.
            populated = true;
        }
        this.setVisibility(View.VISIBLE);
    }

    /**
     * With a selected item, the dragged view's position decides where that item moves. Without
     * one, a new selected item is inserted under the drag point, or at the end when no child is
     * hit.
     */
    public final void insertItemFor(View dragging) {
        if (dragging == null) return;
        Rect dragRect = measureViewRect(dragging);

        int from = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                from = i;
                break;
            }
        }

        if (from != -1) {
            View anchor = findChildView((RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet), from);
            if (anchor == null) return;
            Rect anchorRect = new Rect();
            SheetSource s1 = source;
            if (s1 != null) s1.fillRect(anchor, anchorRect);

            // A drag whose core still lies horizontally within the selected item's own rectangle
            // causes no move.
            if (dragRect.left >= anchorRect.left && dragRect.right <= anchorRect.right) return;

            View target = findViewUnder(dragRect, true);
            // No child under the drag means a move to the last index; otherwise the adapter
            // position of the hit child is used.
            int toPos = target == null ? CollectionsKt.getLastIndex(items) : findCachedView(com.filter.camera.lite.R.id.rv_top_sheet) != null ? ((RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet)).getChildAdapterPosition(target) : -1;
            if (toPos == -1) return;

            if (from == toPos) return;
            moveItem(from, toPos);
        } else {
            View target = findViewUnder(dragRect, true);
            int addPos;
            if (target == null) {
                // Appending at the end when nothing is hit.
                items.add(new SheetItem(true));
                addPos = items.size() - 1;
            } else {
                // Uses the layout position of the hit child; the new item is inserted before it.
                addPos = findCachedView(com.filter.camera.lite.R.id.rv_top_sheet) != null ? ((RecyclerView) findCachedView(com.filter.camera.lite.R.id.rv_top_sheet)).getChildLayoutPosition(target) : -1;
                if (addPos == -1) return;
                items.add(addPos, new SheetItem(true));
            }

            SheetAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.updateItems(items);
                listAdapter.notifyItemInserted(addPos);
                // The range change from addPos to the end rebinds the items shifted right by the
                // insert.
                listAdapter.notifyItemRangeChanged(addPos, items.size() - addPos);
            }
            return;
        }
    }

    /**
     * Removes only the first selected item and rebinds everything after it, since those items move
     * up by one position.
     */
    public final void removeSelected() {
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                pos = i;
                break;
            }
        }
        if (pos == -1) return;

        items.remove(pos);
        SheetAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.updateItems(items);
            listAdapter.notifyItemRemoved(pos);
            listAdapter.notifyItemRangeChanged(pos, items.size() - pos);
        }
    }

    /**
     * Lookup uses equals through indexOf, so the first equal item is removed.
     */
    public final void removeItem(SheetItem item) {
        if (item == null) return;
        int pos = items.indexOf(item);
        if (pos == -1) return;

        items.remove(pos);
        SheetAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.updateItems(items);
            listAdapter.notifyItemRemoved(pos);
            listAdapter.notifyItemRangeChanged(pos, items.size() - pos);
        }
    }

    /**
     * Returns false without changes when the replacement is null or no item is selected.
     */
    public final boolean replaceSelected(SheetItem replacement) {
        if (replacement == null) return false;

        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                pos = i;
                break;
            }
        }
        if (pos == -1) return false;

        // The replacement takes over the selected state and position of the item it replaces.
        replacement.setSelected(true);
        replacement.setIndex(pos);
        items.set(pos, replacement);

        SheetAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.updateItems(items);
            listAdapter.notifyItemChanged(pos);
        }

        // All indices are renumbered, though only the replaced slot changed.
        for (int i = 0, s = items.size(); i < s; i++) items.get(i).setIndex(i);
        return true;
    }

}

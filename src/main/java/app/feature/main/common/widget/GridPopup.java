/*
 * Shows a full-width drop-down popup holding a five-column grid of GridItem titles. The grid
 * slides down when the popup opens and slides up before it closes. The popup owns the item list
 * and hands that same list to GridAdapter, so setItems changes what the adapter shows in place.
 * Picking an item reports its index to onSelected and then starts the animated close; the close
 * control starts the same close without reporting anything. toggle opens the popup, or closes it
 * at once without animation if it is already showing.
 */
package app.feature.main.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import app.feature.main.common.model.GridItem;

public final class GridPopup extends PopupWindow {

  public final Activity activity;
  public final Function1<Integer, Unit> onSelected;
  /**
   * Created once and shared with the adapter, so it is changed in place and never replaced.
   */
  public final ArrayList<GridItem> items = new ArrayList<>();
  public View contentView;
  public RecyclerView recyclerView;
  public GridAdapter adapter;

  public GridPopup(Activity activity, Function1<? super Integer, Unit> onSelected) {
    this.activity = activity;
    this.onSelected = (Function1<Integer, Unit>) onSelected;
    initView();
  }

  // Slides the list out first and closes the window once the animation ends.
  @Override
  public void dismiss() {
    // The real super.dismiss runs only from the end callback, so the window stays open during the
    // 500 ms slide.
    AnimationHelper.INSTANCE.animateSlide(false, contentView, recyclerView, new AnimationHelper.EndCallback() {
      @Override
      public void onDone() {
        dismissNow(GridPopup.this);
      }
    });
  }

  public final void selectItem(int index) {
    // getLastIndex is size - 1, so with three items only 0 to 2 pass; an empty list gives -1 and
    // rejects every index.
    if (index < 0 || index > CollectionsKt.getLastIndex(items)) {
      return;
    }
    if (adapter != null) {
      // This does not rebind, so the highlight appears at the next rebind, for example after
      // setItems.
      adapter.setSelectedIndex(index);
    }
  }

  public static final void dismissNow(GridPopup popup) {
    popup.dismissImmediately();
  }

  public final void dismissImmediately() {
    // Calls PopupWindow's own dismiss and skips the animated override.
    super.dismiss();
  }

  public final void toggle(View anchor) {
    if (!isShowing()) {
      showAsDropDown(anchor);
      // Opening needs no end callback; the slide starts one list height above the list's resting
      // place.
      AnimationHelper.INSTANCE
          .animateSlide(true, contentView, recyclerView, null);
    } else {
      dismissImmediately();
    }
  }

  public final void initView() {
    // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT.
    setWidth(-1);
    setHeight(-2);
    contentView = LayoutInflater.from(this.activity)
        .inflate(R.layout.d5, null);
    setContentView(contentView);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setOutsideTouchable(true);
    setFocusable(true);
    recyclerView = (RecyclerView) getContentView().findViewById(R.id.akp);
    // The adapter receives the popup's own items list and reports taps to SelectHandler.
    GridAdapter adapter = this.adapter = new GridAdapter(items, new SelectHandler());
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
      // Five columns per row.
      recyclerView.setLayoutManager(
          new GridLayoutManager(recyclerView.getContext(), 5));
    }
    getContentView().findViewById(R.id.b67)
        .setOnClickListener(view -> GridPopup.onCloseClick(GridPopup.this, view));
  }

  public static final void onCloseClick(GridPopup popup, View view) {
    popup.dismiss();
  }

  /**
   * The caller's elements are copied into the owned list, so later changes to the caller's list do
   * not reach the popup; selectedIndex is not reset.
   */
  public final void setItems(List<? extends GridItem> items) {
    this.items.clear();
    this.items.addAll(items);
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Connects adapter taps to the popup: it reports the index first, then starts the animated
   * dismiss.
   */
  private final class SelectHandler extends kotlin.jvm.internal.Lambda<Unit> implements
      Function1<Integer, Unit> {

    SelectHandler() {
      super(1);
    }

    public final void handleSelect(int index) {
      GridPopup.this.onSelected.invoke(index);
      GridPopup.this.dismiss();
    }

    @Override
    public Unit invoke(Integer value) {
      // Kotlin function types pass the index boxed, so it is unboxed here before use.
      handleSelect(((Number) value).intValue());
      return Unit.INSTANCE;
    }
  }

}

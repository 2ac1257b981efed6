/*
 * Shows a filter-editing panel with a filter list, an intensity slider and close and confirm
 * buttons, and forwards each user action to the panel's listener. initViews looks up the views,
 * wires the slider and buttons, and then calls reloadFilters. reloadFilters loads the list,
 * applies any id given through setPendingId once, and registers the item-click callback. The
 * slider row starts hidden, appears when a filter other than the original is picked, and is hidden
 * again on close or confirm. setItemInfo can run before or after initViews, since both paths write
 * the title.
 */
package app.camera.core.edit.ui.panel.filter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.fenvolor.R;

import com.l.camera.lite.business.view.FilterListViewLayout;

import li.protect.strings.runtime.StringDecoder;
import li.app.editor.core.ui.contract.FileSelectView;
import app.base.panel.BasePanel;
import li.base.info.ItemInfo;
import app.base.nav.Router;
import app.filter.core.render.effect.model.CameraProvider;
import app.filter.core.render.effect.model.EffectDescriptor;
import app.render.gl.effect.core.listener.FilterClickListener;

import fenvolor.ReloadStateView;

public class FilterEditPanel extends BasePanel<FileSelectView> implements View.OnClickListener{


    public TextView titleView;
    public FilterListViewLayout filterListView;

    public ReloadStateView reloadView;
    public View sliderContainer;
    /**
     * Id handed to the list on its next load; reloadFilters clears it after one use.
     */
    public String pendingId;

    static {
        StringDecoder.decode("");
    }

    public final void reloadFilters() {
        filterListView.loadFilters(reloadView,pendingId);
        // Cleared right after the load so that a later reload, such as one from the retry view,
        // does not apply the same id again.
        pendingId = null;

        // Registered again on every reload; it forwards list progress changes and selections to
        // the panel listener.
        filterListView.setFilterClickListener(new FilterClickListener<EffectDescriptor>() {
            @Override
            public void onProgress(int progress) {
                if (listener!=null)
                    listener.onIntensityChanged(progress);
            }

            @Override
            public void onItemClick(int index, EffectDescriptor effectDescriptor) {
                // Compared by identity with the shared original-filter object: that choice hides
                // the slider, and any other descriptor shows it.
                if (effectDescriptor==CameraProvider.INSTANCE.getOriginalFilter()){
                    sliderContainer.setVisibility(View.GONE);
                }else {
                    sliderContainer.setVisibility(View.VISIBLE);
                }
                if (listener!=null)
                    listener.onFilterSelected(effectDescriptor);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.panel_filter_edit;
    }

    @Override
    public int getPanelHeight(View container) {
        // Multiplying before the integer division keeps precision: a 2000 px container gives
        // 2000*35/100 = 700 px.
        return container.getHeight()*35/100;
    }

    @Override
    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
        // titleView is null until initViews has run; in that case initViews sets the title from
        // the stored itemInfo instead.
        if (this.itemInfo != null && titleView != null) {
            titleView.setText(this.itemInfo.title);
        }
    }


    @Override
    public void initViews() {

        View closeButton = rootView.findViewById(R.id.iv_close);
        View reloadButton = rootView.findViewById(R.id.iv_confirm);
        titleView = rootView.findViewById(R.id.tv_title);
        filterListView = rootView.findViewById(R.id.filter_list_view);
        reloadView = rootView.findViewById(R.id.reload_state_view);
        // A retry reruns the whole load, including registering the click listener again.
        reloadView.setReloadOnclickListener(()-> reloadFilters());
        sliderContainer = rootView.findViewById(R.id.layout_seek_bar);
        // Stays hidden until a filter other than the original is chosen.
        sliderContainer.setVisibility(View.GONE);


        filterListView.setMode(FilterListViewLayout.Mode.EDIT);
        SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
        // Set before the change listener is attached, so this starting value of 70 is not reported
        // to the panel listener.
        seekBar.setProgress(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener!=null){
                    // Fires for every change during a drag, not only when it ends.
                    listener.onIntensityChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener!=null){
                    listener.onAdjustStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The end of a drag reports reset, which pairs with onAdjustStart at the start of
                // the drag.
                if (listener!=null)
                    listener.reset();
            }
        });

        closeButton.setOnClickListener(this);
        // This is the confirm button, and onClick routes it to the confirm branch.
        reloadButton.setOnClickListener(this);
        if (itemInfo != null) {
            titleView.setText(this.itemInfo.title);
        }
        // Runs after all views are looked up, because reloadFilters uses filterListView,
        // reloadView and sliderContainer.
        reloadFilters();
        if (listener != null) {
            listener.onShow();
        }
    }


    public void setPendingId(String id){
        pendingId = id;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onHide() {
        Router.hidePanel(rootView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Close clears the selection and hides the slider before it notifies the listener,
                // while confirm notifies the listener first and clears afterwards.
                filterListView.clearSelection();
                sliderContainer.setVisibility(View.GONE);
                if (this.listener != null) {
                    this.listener.close();
                }
                break;
            case R.id.iv_confirm:
                if (listener!=null){
                    listener.confirm();
                }
                filterListView.clearSelection();
                sliderContainer.setVisibility(View.GONE);
                break;
        }

    }
}

/*
 * Shows a two-tab filter panel, with preset filters on the first tab, custom filters on the second
 * and a seek bar for intensity. initViews finds the views, builds the tabs and calls
 * bindFilterLists. That method attaches click, progress and payment listeners to both lists,
 * forwards them to the presenter, and then restores the selection from the presenter's FilterData.
 * A click in one list clears the selection in the other, so only one list shows a pick. Filter
 * clicks reach the presenter only while the initialized flag is set, which happens at the end of
 * initViews and is undone in release.
 */
package app.studio.core.editor.ui.panel.filter;

import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import ext.view.tab.CommonTabBar;

import cn.fenvolor.R;

import com.l.camera.lite.business.view.CFilterListViewLayout;
import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.ArrayList;

import app.studio.core.editor.bean.FilterData;
import app.core.photo.edit.util.ClickGuard;
import app.studio.core.editor.StringPool;
import app.studio.core.editor.ui.presenter.FilterEditPresenter;
import app.studio.widget.tab.OnTabSelectListener;
import app.studio.widget.tab.TabEntity;
import app.studio.widget.tabitem.TabItem;
import app.panel.model.PanelInfo;
import app.panel.base.BasePanelFragment;
import app.filter.engine.core.base.custom.CustomFilter;
import app.filter.engine.core.base.preset.FilterItem;
import app.filter.engine.core.base.preset.FilterStore;
import app.filter.engine.core.base.listener.OnFilterClickListener;

import fenvolor.LoadingStateView;

public class FilterEditFragment extends BasePanelFragment<FilterEditPresenter> implements View.OnClickListener {
    public FilterListViewLayout filterList;
    public CommonTabBar tabLayout;
    public TextView titleText;
    public View confirmPanel;
    public CFilterListViewLayout cFilterList;
    public SeekBar seekBar;
    public LoadingStateView loadingView;
    /**
     * Set true as the last step of initViews and false in release; onFilterClick in both lists
     * forwards to the presenter only while it is true.
     */
    public boolean initialized = false;

    static {
        StringPool.get("");
    }

    @Override
    public int getLayoutId() { return R.layout.ko; }

    @Override
    public void initViews() {
        View back = rootView.findViewById(R.id.ig);
        View confirm = rootView.findViewById(R.id.alw);
        titleText = rootView.findViewById(R.id.azk);
        tabLayout = rootView.findViewById(R.id.ep);
        filterList = rootView.findViewById(R.id.p3);
        cFilterList = rootView.findViewById(R.id.gq);
        loadingView = rootView.findViewById(R.id.mx);
        // The reload action reruns all of bindFilterLists, so every list listener is set again and
        // the presenter's saved selection is restored again.
        loadingView.setReloadOnclickListener(this::bindFilterLists);
        confirmPanel = rootView.findViewById(R.id.amv);
        // Stays hidden until a preset other than the original is picked, or a saved preset
        // selection is restored.
        confirmPanel.setVisibility(View.GONE);
        filterList.setMode(FilterListViewLayout.Mode.CUT_EDIT);
        seekBar = rootView.findViewById(R.id.ao1);

        // Starting progress of 70; bindFilterLists overrides it when a saved preset selection
        // exists.
        seekBar.setProgress(70);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every seek bar event is dropped when no presenter is attached; progress is
                // forwarded as the raw bar value.
                if (presenter != null) {
                    presenter.updateProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.onStartTracking();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (presenter != null) {
                    presenter.onStopTracking();
                }
            }
        });

        confirm.setOnClickListener(this);
        back.setOnClickListener(this);

        // Tabs are built before the lists are bound because bindFilterLists may switch to tab 1
        // when the saved selection is a custom filter.
        initTabs();
        bindFilterLists();

        // onShow runs after the lists are bound, and initialized is set only after it, so filter
        // clicks raised before this point are not applied.
        if (presenter != null) {
            presenter.onShow();
        }
        initialized = true;
    }

    public final void initTabs() {
        titleText.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        // The first tab's title comes from the panel info when one is set, otherwise from a fixed
        // string resource; the second tab always uses its own resource.
        int title = itemInfo == null  ? R.string.oa : itemInfo.titleRes;
        ArrayList<TabEntity> list = new ArrayList<>();
        Resources resources = rootView.getContext().getResources();
        list.add(new TabItem(1,resources.getString(title),0,0));
        list.add(new TabItem(2,resources.getString(R.string.ea),0,0));

        tabLayout.setTabData(list);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the presets and refreshes their highlight; position 1 shows the
                // custom filters and also hides the loading view, which is bound to the preset
                // list.
                if(position == 0){
                    filterList.setVisibility(View.VISIBLE);
                    filterList.refreshSelection();
                    cFilterList.setVisibility(View.GONE);
                }else if(position == 1){
                    filterList.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    cFilterList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public final void bindFilterLists() {
        filterList.bindLoadingView(loadingView, "");
        FilterData param = null;
        //滤镜
        if (presenter != null) {
            param = presenter.getFilterData();
        }
        filterList.setFilterClickListener(new OnFilterClickListener<FilterItem>() {
            @Override
            public void onFilterClick(int index, FilterItem filterItem) {
                // Picking the original entry hides the confirm panel; any other preset shows it.
                if (filterItem == FilterStore.INSTANCE.getOriginalFilter()) {
                    confirmPanel.setVisibility(View.GONE);
                }else {
                    confirmPanel.setVisibility(View.VISIBLE);
                }

                if (presenter != null&&initialized) {
                    presenter.applyFilter(filterItem);
                }
                // Clears the custom selection so that only the preset list shows a pick.
                cFilterList.clearSelection();
            }

            @Override
            public void onProgressChanged(int index) {
                if (presenter != null) {
                    presenter.updateProgress(index);
                }
            }
        });

        // Payment taps pass source 0 for presets and 1 for custom filters, with the item id
        // converted to a string.
        filterList.setPayAdvanceClickListener((index, filter) -> {
            if (presenter != null) {
                presenter.onPayAdvanceClick(0, String.valueOf(filter.id), this);
            }
        });

        cFilterList.setFilterClickListener(new OnFilterClickListener<CustomFilter>() {
            @Override
            public void onFilterClick(int pos, CustomFilter data) {
                // ret stays false when no presenter is attached or before initialized is set, so
                // in those cases the custom selection is cleared again.
                boolean ret = false;
                if (presenter != null&&initialized) {
                    ret = presenter.applyCustomFilter(data);
                }

                // On success the preset selection is dropped; on failure the tapped custom item is
                // unselected, so the list does not show a filter that was not applied.
                if (ret){
                    filterList.clearSelection();
                }else {
                    cFilterList.clearSelection();
                }
            }

            @Override
            public void onProgressChanged(int index) {
                if (presenter != null) {
                    presenter.updateProgress(index);
                }
            }
        });

        //付费监听
        cFilterList.setPayAdvanceClickListener((position, mData) -> {
            if (presenter!=null){
                presenter.onPayAdvanceClick(1,String.valueOf(mData.id),this);
            }
        });

        if (param != null){
            // type 0 selects from the preset list, anything else from the custom list
            if (param.type == 0){
                cFilterList.clearSelection();
                filterList.setFilterSelected(param.selectedFilter);
                filterList.setVisibility(View.VISIBLE);
                cFilterList.setVisibility(View.GONE);
                confirmPanel.setVisibility(View.VISIBLE);
                // Intensity is scaled by 100 and the cast drops the fraction, e.g. 0.557 gives 55.
                seekBar.setProgress((int)(param.intensity * 100));
            }else {
                filterList.clearSelection();
                filterList.setVisibility(View.GONE);
                cFilterList.setVisibility(View.VISIBLE);
                cFilterList.setFilterSelected(param.selectedFilter);
                // A custom selection moves the tab bar to position 1 to match the list that was
                // just made visible.
                tabLayout.setCurrentTab(1);
            }
        }else {
            // With no saved data only the custom selection is cleared, and the preset list keeps
            // whatever it shows.
            cFilterList.clearSelection();
        }
    }

    /**
     * Does nothing before initViews has found the list.
     */
    public void refreshFilterList() {
        if (filterList != null) {
            filterList.reloadFilters();
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void setItemInfo(PanelInfo itemInfo) {
        this.itemInfo = itemInfo;
        // Before initViews titleText is null and only itemInfo is stored; the tab title then picks
        // it up in initTabs.
        if (itemInfo != null&&titleText!=null){
            titleText.setText(itemInfo.titleRes);
        }
    }

    @Override
    public int getPeekHeight(View root) {
        // Integer math multiplies first: a height of 799 gives 23970 / 100 = 239.
        return root.getHeight() * 30 / 100;
    }

    @Override
    public void release() {
        // Clearing initialized stops later filter clicks from reaching the presenter; the seek bar
        // listener is detached as well.
        initialized = false;
        rootView = null;
        if(seekBar!= null){
            seekBar.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks rejected by ClickGuard are dropped before any state changes.
        if (!ClickGuard.canClick()) {
            return;
        }


        switch (view.getId()) {
            case R.id.ig:
                // Back resets both lists and the confirm panel before asking the presenter to
                // close.
                filterList.resetState();
                cFilterList.clearSelection();
                confirmPanel.setVisibility(View.GONE);
                if (presenter != null) {
                    presenter.close();
                }
                break;//关闭面板
            case R.id.alw:
                // Confirm is sent to the presenter before the lists are reset, the reverse of the
                // order used for back.
                if (presenter != null) {
                    presenter.confirm();
                }
                filterList.resetState();
                cFilterList.clearSelection();
                confirmPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before initViews has found the custom list.
     */
    public void resetCFilterList() {
        if (cFilterList!=null){
            cFilterList.reloadFilters();
        }
    }
}

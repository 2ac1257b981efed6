/*
 * Shows a horizontal strip of media items: a root entry first, then the presenter's files in
 * reverse index order, then an add tile while fewer than 10 files exist. initViews wires the back
 * and retry buttons and calls initRecyclerView. That method creates the adapter, routes its item
 * actions to the presenter by action code and item type, and fills the list. fillItems rebuilds
 * the whole list from the presenter on each call and does nothing without a presenter. Other code
 * pushes per-file load states through updateItem and the empty-view state through
 * setEmptyVisibility.
 */
package app.studio.core.editor.ui.panel.items;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.media.model.MediaFile;
import app.studio.core.editor.StringPool;
import app.merchant.module.store.edit.model.state.LoadState;
import app.studio.core.editor.ui.data.FileInfoManager;
import app.studio.core.editor.ui.presenter.ItemListPresenter;
import app.studio.core.editor.ui.panel.items.model.MediaListItem;
import app.studio.core.editor.ui.panel.items.adapter.ItemAdapter;
import app.panel.model.PanelInfo;
import app.panel.base.BasePanelFragment;

public class ItemListFragment extends BasePanelFragment<ItemListPresenter> implements View.OnClickListener {
    public RecyclerView recyclerView;
    public View backButton;
    public View retryButton;
    public View tipView;
    public View emptyView;

    /**
     * Created in initRecyclerView; updateItem ignores calls until then.
     */
    public ItemAdapter adapter;

    static {
        StringPool.get("");
    }

    @Override
    public int getLayoutId() { return R.layout.l8; }

    @Override
    public void initViews() {
        retryButton = rootView.findViewById(R.id.ann);
        backButton = rootView.findViewById(R.id.alw);
        tipView = rootView.findViewById(R.id.a6r);
        emptyView = rootView.findViewById(R.id.ei);
        recyclerView = rootView.findViewById(R.id.ald);
        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        initRecyclerView();
        if (presenter != null) {
            presenter.onShow();
        }
    }

    // 0 and 1 show the view, 2 hides it while keeping its space
    public void setEmptyVisibility(int status){
        if(emptyView == null){
            return;
        }
        switch (status){
            case 0:
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 2:
                emptyView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void setItemInfo(PanelInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    @Override
    public void release() {
        rootView = null;
    }

    public final void initRecyclerView(){
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter();
        adapter.setOnItemActionListener(new ItemAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(int which, MediaListItem item) {
                if (presenter == null)
                    return;
                // which selects the handler group, 0 for click, 1 for action and 2 for removal;
                // within each group, type 1 is the root entry, 2 a file entry and 3 the add tile,
                // which reacts only to clicks.
                switch (which) {
                    case 0:
                        switch (item.getType()) {
                            case 1:
                                presenter.onRootItemClick();
                                break;
                            case 2:
                                presenter.onItemClick(item.getFile());
                                break;
                            case 3:
                                presenter.onAddClick();
                                break;
                        }
                        break;
                    case 1:
                        switch (item.getType()) {
                            case 1:
                                presenter.onRootItemAction();
                                break;
                            case 2:
                                presenter.onItemAction(item.getFile());
                                break;
                        }
                        break;
                    case 2:
                        switch (item.getType()) {
                            case 1:
                                presenter.onRootItemRemove();
                                break;
                            case 2:
                                // Removing a file rebuilds the list at once; removing the root
                                // does not rebuild it here.
                                presenter.removeItem(item.getFile());
                                fillItems(adapter);
                                break;
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        fillItems(adapter);
    }

    public final void fillItems(ItemAdapter adapter){
        if (presenter != null) {
            List<MediaListItem> list = new ArrayList<>();
            // The root entry is added even when getRootFile returns null.
            MediaListItem rootItem = new MediaListItem();
            rootItem.setRootFile(presenter.getRootFile());
            list.add(rootItem);
            List<MediaFile> files = ((ItemListPresenter) presenter).getFiles();
            FileInfoManager fm = presenter.getFileManager();
            // Walking backwards puts the last file right after the root, e.g. files [a, b, c]
            // appear as root, c, b, a.
            for(int i = files.size()- 1; i >= 0; i --){
                MediaFile file = files.get(i);
                MediaListItem item = new MediaListItem();
                item.setFile(file);
                BasePanelFragment info = fm.getInfo(file);
                // number appended to the title, counted from the base value 21150
                int num = info == null ? 21150 : info.getOrderInfo().value;
                // Trace: a value of 21152 gives num 2 and a title ending in " 2"; a missing info,
                // or a value of 21150 or below, gives no suffix.
                num -= 21150;
                String fileTitle = rootView.getContext().getResources().getString(R.string.a3n);
                if(num > 0){
                    fileTitle += " " + num;
                }
                item.setTitle(fileTitle);
                list.add(item);
            }
            // Status 0 needs at least one file and a non-null root file; any other case passes
            // status 1.
            if(files.size() > 0 && presenter.getRootFile() != null){
                setEmptyVisibility(0);
            }else{
                setEmptyVisibility(1);
            }
            // The add tile appears only while the count is under 10, so with ten files the strip
            // ends at the last file.
            if(files.size() < 10){
                MediaListItem item = new MediaListItem();
                item.setType(3);
                list.add(item);
            }
            adapter.setItems(list);
        }
    }

    public void updateItem(MediaFile file, LoadState stat){
        if(adapter == null){
            return;
        }
        adapter.updateItemState(file, stat);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ann:
                if(presenter != null){
                    presenter.retry();
                }
                break;
            case R.id.alw:
                // The tip is shown before confirm is sent to the presenter.
                showTip();
                if(presenter != null){
                    presenter.confirm();
                }
                break;
        }
    }

    public void showTip(){
        if(tipView == null){
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        // Each call posts its own hide after 3000 ms, so a second call made within that time is
        // hidden when the first call's timer fires.
        tipView.postDelayed(() -> {
            if(tipView == null){
                return;
            }
            tipView.setVisibility(View.GONE);
        }, 3000);
    }

}

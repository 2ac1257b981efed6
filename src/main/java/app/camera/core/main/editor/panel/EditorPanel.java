/*
 * Drives an editor panel: a horizontal strip of parameter items above a content area, where
 * showing an item swaps its view into the content container. setupViews wires the views and hands
 * the inherited listener to the adapter, and addItem fills the strip. Clicks in the strip go only
 * to the listener, while showItem tracks the chosen item in currentItem and pauses or resumes
 * items. Panel lifecycle calls are forwarded to the current item.
 */
package app.camera.core.main.editor.panel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.List;

import li.app.editor.core.ui.contract.FileSyncListener;
import app.camera.core.main.common.view.base.BasePanel;
import app.camera.core.main.editor.host.EditorHost;
import app.base.core.util.screen.ScreenUtils;
import app.edit.data.DataProvider;
import app.edit.param.ParamItem;

public class EditorPanel extends  BasePanel<FileSyncListener> {
    public FrameLayout contentContainer;
    public FrameLayout overlayContainer;
    public RecyclerView listView;

    public EditorHost host;

    public ItemAdapter adapter;

    /**
     * The item whose view is in contentContainer, compared by identity; null until the first
     * non-null showItem.
     */
    public ParamItem currentItem;

    public EditorPanel(EditorHost host) {
        this.host = host;
        this.adapter = new ItemAdapter();
    }

    // if param is currently showing
    public boolean isShowing(ParamItem item) {
        if (contentContainer.getVisibility() == View.VISIBLE) {
            ParamItem p = currentItem;
            return p == item;
        }

        return false;
    }

    @Override
    public void setupViews() {
        // Relies on rootView from BasePanel being inflated first; until this runs the three view
        // fields are null and hideList, showList and showItem would throw.
        listView = (RecyclerView) rootView.findViewById(R.id.eq);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.a8u);
        overlayContainer = (FrameLayout) rootView.findViewById(R.id.apu);
        listView.setLayoutManager(new LinearLayoutManager(rootView.getContext(),LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The adapter keeps this reference, so a listener assigned to the panel after setupViews
        // never reaches the item clicks.
        adapter.setListener(listener);
    }

    public void addItem(ParamItem item) {
        adapter.addItem(item);
    }


    public ParamItem getCurrentItem() {
        return currentItem;
    }

    public void hideList() {
        listView.setVisibility(View.INVISIBLE);
    }

    public void showList() {
        listView.setVisibility(View.VISIBLE);
    }




        /*
        show the corresponding content of data
         */
        public void showItem(ParamItem item) {

            // These steps run before the null check, so showItem(null) still reveals the list and
            // content area and empties the overlay, leaving currentItem and its view as they were.
            listView.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.VISIBLE);

            overlayContainer.setVisibility(View.INVISIBLE);
            overlayContainer.removeAllViews();

            if (item == null) {
                return;
            }
            item.setSelected(true);

            // Showing the item already shown only resumes it and returns, keeping its existing
            // view instead of building a new one.
            if(currentItem == item) {
                currentItem.onResume();
                return;
            }


            if(currentItem != null) {
                currentItem.setSelected(false);
                // The old item is paused only when the categories differ; switching between two
                // items of the same category leaves the old one unpaused.
                if (currentItem.getInfo().category != item.getInfo().category) {
                    currentItem.onPause();
                }

            }

            LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
            // A null provider leaves whatever provider the item already had.
            DataProvider dataProvider = host.getDataProvider(item.getInfo());
            if (dataProvider != null) {
                item.setDataProvider(dataProvider);
            }


            contentContainer.removeAllViews();

            View view = item.createView(inflater);

            if (view != null) {
                // ViewGroup.addView throws if the child already has a parent, so a reused view is
                // detached first; this clears every child of that parent, not just this view.
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup p = ((ViewGroup) parent);
                    p.removeAllViews();
                }
                contentContainer.addView(view);
            }

            currentItem = item;

            // Rebinding all rows refreshes the title colors after the old item was deselected and
            // the new one selected.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }

    @Override
    public int getLayoutId() {
        return R.layout.rr;
    }

    @Override
    public int measureHeight(View container) {
        Resources r = container.getContext().getResources();
        float screenSize = r.getDimension(R.dimen.cc);
        float adSize = r.getDimension(R.dimen.cd);

        return (int) (screenSize + adSize);
    }

    @Override
    public void onPause() {
        if (currentItem != null) {
            currentItem.onPause();
        }
    }

    @Override
    public void onResume() {
        if (currentItem != null) {
            currentItem.onResume();
        }
    }

    public static class ItemAdapter extends  RecyclerView.Adapter<ItemAdapter.ItemHolder>  {
        public List<ParamItem> items;
        public int itemWidth;
        public FileSyncListener listener;

        public ItemAdapter() {
            items = new ArrayList<>();
            // Fixed at construction, e.g. 1080 px / 4 = 270, so four rows fill the width; a later
            // width change is not picked up.
            itemWidth = (int)(ScreenUtils.getScreenWidth(CameraApp.getGlobalContext()) / 4f);
        }

        public void addItem(ParamItem item){
            items.add(item);
            notifyDataSetChanged();
        }

        public void setListener(FileSyncListener listener) {
            this.listener = listener;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflating with the parent but attachToRoot false gives the view
            // RecyclerView.LayoutParams, which the cast on the next line needs.
            View view = inflater.inflate(R.layout.d1, parent, false);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.width = itemWidth;
            view.setLayoutParams(params);
            return  new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            ParamItem data = items.get(position);
            holder.bind(data);
        }

        @Override
        public int getItemViewType(int position) {
            return  0;
        }

        @Override
        public int getItemCount() {
            return  items.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public TextView titleView;
            public ItemHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.b28);
                itemView.setOnClickListener(this);
            }

            public void bind(ParamItem item) {
                if (item.isSelected()) {
                    titleView.setTextColor(titleView.getResources().getColor(R.color.g1));
                } else {
                    titleView.setTextColor(titleView.getResources().getColor(R.color.dn));
                }
                titleView.setText(item.getInfo().title);
                // The tag carries the bound item so onClick can recover it after the row is
                // recycled and rebound.
                itemView.setTag(item);
            }

            @Override
            public void onClick(View v) {
                ParamItem item = (ParamItem) v.getTag();
                if (listener != null) {
                    // Only reports the clicked item; the selection and content change only when
                    // showItem is called.
                    listener.onFileChanged(item);
                }
            }
        }
    }

}

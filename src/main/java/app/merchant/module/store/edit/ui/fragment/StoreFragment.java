/*
 * Renders a StorePage as a vertical list of plain TextViews and re-renders on every page change
 * through the Listener callback. bindPage must be called before the view is created for the first
 * render and the first request to happen. When lazy is false and the page has no goods, creating
 * the view triggers a reload.
 */
package app.merchant.module.store.edit.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.merchant.module.store.edit.model.goods.entity.StoreGoods;
import app.merchant.module.store.edit.ui.page.StorePage;

/** Shows a store page: its message, and its goods (one line each); asks for them when shown empty. */
public class StoreFragment extends Fragment implements StorePage.Listener {
    public StorePage page;
    public boolean lazy;
    public LinearLayout list;

    public void bindPage(boolean lazy, StorePage page) {
        this.lazy = lazy;
        this.page = page;
        // Registers this fragment as the page's only listener, replacing any earlier one.
        page.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        render();
        if (page != null && page.goods.isEmpty() && !lazy) {
            page.reload();
        }
    }

    @Override
    public void onPageChanged(StorePage page) {
        render();
    }

    public void render() {
        // Changes that arrive before onCreateView or before binding are skipped, and onViewCreated
        // renders them later.
        if (list == null || page == null) {
            return;
        }
        // The list is rebuilt from scratch each time, so the rows always match the page's current
        // lists.
        list.removeAllViews();
        if (page.message != null) {
            TextView message = new TextView(list.getContext());
            message.setText(page.messageTitle == null ? page.message : page.messageTitle + "\n" + page.message);
            list.addView(message);
        }
        for (StoreGoods item : page.goods) {
            TextView line = new TextView(list.getContext());
            line.setText(item.name);
            // The row's tag holds the goods id.
            line.setTag(item.id);
            line.setPadding(24, 16, 24, 16);
            list.addView(line);
        }
    }
}

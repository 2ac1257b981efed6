package app.edit.param;

import android.view.LayoutInflater;
import android.view.View;

import app.edit.data.DataProvider;
import li.base.panel.PanelData;

/**
 * One parameter of the camera's editor panel: its title and category, whether it is selected,
 * its data, and the view (its layout) shown when it is picked.
 */
public class ParamItem extends PanelData {
    public int category;
    public int layoutId;
    public boolean selected;
    public DataProvider dataProvider;

    public ParamItem(String title, int category, int layoutId) {
        this.title = title;
        this.category = category;
        this.layoutId = layoutId;
    }

    public ParamItem getInfo() {
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public View createView(LayoutInflater inflater) {
        return layoutId == 0 ? null : inflater.inflate(layoutId, null, false);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

/*
 * Four-column template grid that loadData fills from TemplateRepository's template list. After
 * each load it reapplies the remembered template's mark and sets the attached ReloadStateView to
 * EMPTY or CONTENT.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.client.main.common.data.TemplateRepository;
import app.client.main.common.model.api.template.entity.FileRef;

/** The template panel's grid of all bundled templates; marks the current one and shows the load state. */
public class GuideView extends TemplateListView {
    public FileRef currentTemplate;
    public ReloadStateView exceptionLayout;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
    }

    public void setCurrentTemplate(FileRef template) {
        currentTemplate = template;
        setSelectTemplate(template != null ? template.getKey() : null);
    }

    public void setExceptionLayout(ReloadStateView view) {
        exceptionLayout = view;
    }

    public void loadData() {
        templates.clear();
        templates.addAll(TemplateRepository.Companion.getTemplates());
        // Gives the adapter its own copy, so later changes to templates do not alter what it shows
        // until the next setItems.
        adapter.setItems(new ArrayList<>(templates));
        // Reapplies the saved template after the list is replaced, so the mark survives a reload;
        // a null template selects key null.
        setCurrentTemplate(currentTemplate);
        if (exceptionLayout != null) {
            exceptionLayout.setLayoutState(templates.isEmpty() ? ReloadStateView.LayoutState.EMPTY : ReloadStateView.LayoutState.CONTENT);
        }
    }

    public void refresh() {
        // Redraws every cell from the adapter's current items without reloading them.
        adapter.notifyDataSetChanged();
    }
}

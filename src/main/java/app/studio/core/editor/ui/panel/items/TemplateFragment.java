/*
 * Shows a template list with a back button and forwards template picks to the presenter. Templates
 * load through refreshTemplate, which needs both the analysis params and the list view. It
 * therefore runs from both initViews and setAnalysisParams, and whichever of the two comes second
 * does the load. The last picked id is kept in selectedTemplateId and passed to the list as the
 * selection on each load, falling back to the params' default title when it is empty.
 */
package app.studio.core.editor.ui.panel.items;

import android.text.TextUtils;
import android.view.View;

import cn.fenvolor.R;

import app.studio.core.editor.StringPool;
import app.studio.core.editor.stats.EventReporter;
import app.client.main.common.model.api.template.entity.FileRef;
import app.studio.core.editor.ui.presenter.TemplatePresenter;
import app.client.main.common.ui.panel.template.list.TemplateSelectListener;
import app.analysis.core.data.params.AnalysisParams;
import app.panel.model.PanelInfo;
import app.panel.base.BasePanelFragment;

import fenvolor.TemplateListView;

public class TemplateFragment extends BasePanelFragment<TemplatePresenter> implements View.OnClickListener, TemplateSelectListener {

    public View backButton;
    public TemplateListView templateView;

    public String selectedTemplateId = "";

    static {
        StringPool.get("");
    }

    @Override
    public int getLayoutId() { return R.layout.l9; }

    @Override
    public void initViews() {
        backButton = rootView.findViewById(R.id.alw);
        templateView = rootView.findViewById(R.id.ahh);
        backButton.setOnClickListener(this);
        templateView.setOnTemplateHandleListener(this);
        refreshTemplate();
        if (presenter != null) {
            presenter.onShow();
        }
        EventReporter.logEvent(StringPool.get(""),
                null,
                StringPool.get(""),
                null,
                null,
                null);
    }

    @Override
    public void setItemInfo(PanelInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    @Override
    public void release() {
    }

    public final void refreshTemplate(){
        if (analysisParams != null && templateView != null) {
            // An unparsable idText leaves id at 0; Long.parseLong also throws
            // NumberFormatException for null, so a null idText gives 0 too.
            long id = 0;
            try {
                id = Long.parseLong(analysisParams.idText);
            } catch (NumberFormatException e) {

            }
            // Only an empty stored id is replaced, so a pick made earlier survives later
            // refreshes.
            if(TextUtils.isEmpty(selectedTemplateId)){
                selectedTemplateId = analysisParams.defaultTitle;
            }
            // The stored id is passed as the selection on every load.
            templateView.loadTemplates(id, selectedTemplateId);
        }
    }

    @Override
    public void setAnalysisParams(AnalysisParams analysisParams){
        this.analysisParams = analysisParams;
        // Loads right away when the view already exists; otherwise initViews does the load later.
        refreshTemplate();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alw:
                if (presenter != null) {
                    presenter.confirm();
                }
                break;
            default:
                break;
        }
    }

    public void setSelectedTemplate(FileRef ref){
        // Ignored until initViews has set templateView; selectedTemplateId is not changed here, so
        // a later refresh reselects the stored id.
        if(ref != null && templateView != null){
            templateView.setSelectTemplate(ref.getId());
            EventReporter.logValueEvent(StringPool.get(""),
                    null,
                    null,
                    StringPool.get(""),
                    null,
                    null,
                    null,
                    ref.getId());
        }
    }

    // 0 and 1 show the button, 2 hides it while keeping its space
    public void setBackVisibility(int status){
        if(backButton == null){
            return;
        }
        switch (status){
            case 0:
            case 1:
                backButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                backButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onTemplateSelected(FileRef ref) {
        if(presenter != null){
            // The id is stored only when a presenter is attached; a null ref stores an empty
            // string, so the next refresh falls back to defaultTitle.
            selectedTemplateId = ref != null ? ref.getId() : "";
            presenter.addItem(ref);
        }
    }
}

package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import li.app.editor.core.file.store.model.ref.FileRef;
import li.core.app.common.ui.host.PanelHost;

/**
 * A capture panel with a template list and its guide: shown in a container of its host, told of
 * the template, of the host's status and of resuming and leaving.
 */
public abstract class BasePanel implements View.OnClickListener {
    public View rootView;
    public GuideListView guideView;
    public Object host;

    public void setHost(PanelHost host) {
        this.host = host;
    }

    /** Inflates the panel into the container. */
    public View show(ViewGroup container) {
        rootView = LayoutInflater.from(container.getContext()).inflate(cn.fenvolor.R.layout.guide_panel, container, false);
        container.addView(rootView);
        guideView = rootView.findViewById(cn.fenvolor.R.id.guide_list);
        onViewReady();
        return rootView;
    }

    public void onViewReady() {
    }

    public void onTemplateChanged(FileRef template) {
        if (guideView != null) {
            guideView.currentTemplate = template;
        }
    }

    public void showIfNeeded() {
    }

    public void onResume() {
    }

    /** The user leaves the panel: it is taken out of its container. */
    public void onLeave() {
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView = null;
    }

    /** The host's status: 0 idle, 1 busy, 2 capturing. */
    public void onStatusChanged(int status) {
    }

    @Override
    public void onClick(View view) {
    }
}

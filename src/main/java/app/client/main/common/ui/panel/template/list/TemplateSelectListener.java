/*
 * Receives a template picked in a view; TemplatePanel implements it and passes the FileRef on to
 * its host.
 */
package app.client.main.common.ui.panel.template.list;

import app.client.main.common.model.api.template.entity.FileRef;

public interface TemplateSelectListener {
    public void onTemplateSelected(FileRef template);
}

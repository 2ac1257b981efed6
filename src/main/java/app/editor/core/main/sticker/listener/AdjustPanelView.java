/*
 * Callbacks for an adjust panel view: a filter config, a scale value, and reset, start, end and
 * stop signals.
 */
package app.editor.core.main.sticker.listener;

import app.base.view.PanelView;
import app.lib.render.filter.model.FilterConfig;

public interface AdjustPanelView extends PanelView {
    void setFilter(FilterConfig adjust);
    void onReset();
    void onEnd();
    void onStart();
    void setScale(float scale);
    void onStop();
}

/*
 * Wraps a FilterPresenter so it can be passed wherever an ItemAction.Source is expected.
 */
package li.app.core.feature.effects.tricks.select.ui;

import li.app.core.feature.action.ItemAction;

public final class SourceHolder implements ItemAction.Source {
    public final FilterPresenter source;

    public SourceHolder(FilterPresenter source) {
        this.source = source;
    }
}

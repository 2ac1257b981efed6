/*
 * Two-argument callback that stores a result code and text on the ResultPage and then signals that
 * the result changed.
 */
package app.core.main.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageResultHandler extends Lambda implements Function2 {
    public final ResultPage page;

    public final void applyResult(int result, String message) {
        this.page.setResultCode(result);
        this.page.setResultText(message);
        // The notification comes after both setters, so anything it triggers reads the new code
        // and text together.
        this.page.notifyResultChanged();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The first argument is narrowed from any Number. Other argument types throw
        // ClassCastException.
        applyResult(((Number) object).intValue(), (String) object2);
        return Unit.INSTANCE;
    }

    public PageResultHandler(ResultPage resultPage) {
        super(2);
        this.page = resultPage;
    }
}

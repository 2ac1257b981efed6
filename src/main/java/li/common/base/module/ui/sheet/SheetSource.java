package li.common.base.module.ui.sheet;

import android.graphics.Rect;
import android.view.View;

import java.util.Collection;

/** What the top sheet shows and where: the host's elements, the sheet's size, and a view's rect in the host. */
public interface SheetSource {
    Collection<SheetItem> getItems();

    int getWidth();

    int getHeight();

    void fillRect(View view, Rect out);
}

package li.app.editor.core.ui.model.menu;

import java.util.ArrayList;
import java.util.List;

/** The entries of a menu and the selected one. */
public class MenuModel {
    public final List<String> items = new ArrayList<>();
    public int selected = -1;
}

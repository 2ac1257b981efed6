/*
 * Builds the editor's tool row from a string array: one button and one MenuItem per name, with ids
 * counted up from FIRST_TOOL, and button clicks passed to the registered listener. Opening an item
 * creates a RendererTool bound to the session's ToolListener for that id and adds its view on top
 * of the row in the same FrameLayout. Closing removes that view and shows the row again.
 * openedItem is the shared state that isSelected, getCurrentTool and closeOpenedItem read.
 * createView must run before collapse, openItem or closeOpenedItem, because they use root and
 * menuRow.
 */
package app.core.photo.edit.editor.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.photo.edit.editor.session.EditSession;
import app.core.photo.edit.editor.tool.RendererTool;
import app.core.photo.edit.model.menu.OnMenuItemClickListener;
import app.menu.data.ItemInfo;
import app.menu.item.MenuItem;
import cn.fenvolor.R;

/**
 * The editor's tools (41001..41008: brightness, contrast, saturation, temperature, exposure,
 * sharpness, vignette, grain): a row of entries; an opened entry shows its tool in their place.
 */
public class ToolPanel {
    /**
     * Entry i gets the id FIRST_TOOL + i, so the third name becomes 41003.
     */
    public static final int FIRST_TOOL = 41001;

    public final EditSession session;
    public final List<MenuItem> items = new ArrayList<>();
    public OnMenuItemClickListener onMenuItemClickListener;
    public MenuItem openedItem;
    public FrameLayout root;
    public LinearLayout menuRow;

    public ToolPanel(EditSession session) {
        this.session = session;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public View createView(LayoutInflater inflater) {
        root = new FrameLayout(inflater.getContext());
        menuRow = new LinearLayout(inflater.getContext());
        // The array's order fixes each tool's id, and so which value RendererTool edits; any name
        // past the eighth also falls to grain there.
        String[] names = inflater.getContext().getResources().getStringArray(R.array.editor_tools);
        for (int i = 0; i < names.length; i++) {
            int id = FIRST_TOOL + i;
            // item is declared inside the loop, so each button's lambda sends its own MenuItem.
            MenuItem item = new MenuItem(new ItemInfo(id, names[i]), null);
            items.add(item);
            Button entry = new Button(inflater.getContext());
            entry.setText(names[i]);
            entry.setOnClickListener(v -> {
                // The listener is read at click time, so one set after createView still gets
                // clicks; while none is set, clicks do nothing.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(item);
                }
            });
            menuRow.addView(entry);
        }
        root.addView(menuRow);
        return root;
    }

    public boolean isSelected(MenuItem item) {
        // Compares identity; null never counts as selected, even when nothing is open.
        return item != null && item == openedItem;
    }

    /** Hides the row of entries. */
    public void collapse() {
        menuRow.setVisibility(View.GONE);
    }

    /** Shows the entry's tool, which works through the tool listener the session has for its id. */
    public void openItem(MenuItem item) {
        int id = item.getItemInfo().id;
        // A listener must already be registered with the session for this id, because the tool's
        // createView calls it at once.
        RendererTool tool = new RendererTool(id, session.getToolListener(id));
        // Storing the tool on the item is how closeOpenedItem and getCurrentTool find it later.
        item.panel = tool;
        openedItem = item;
        // The tool's view goes on top of the row, which stays visible unless collapse was called;
        // the tool runs closeOpenedItem when it closes.
        root.addView(tool.createView(root.getContext(), this::closeOpenedItem));
    }

    public void closeOpenedItem() {
        // If the item holds another kind of panel or none, no view is removed, but the row is
        // still shown again.
        if (openedItem != null && openedItem.getPanel() instanceof RendererTool) {
            root.removeView(((RendererTool) openedItem.getPanel()).view);
        }
        openedItem = null;
        menuRow.setVisibility(View.VISIBLE);
    }

    public Object getCurrentTool() {
        return openedItem == null ? null : openedItem.getPanel();
    }

    public MenuItem getOpenedItem() {
        return openedItem;
    }

    /**
     * Confirming only closes the tool; the slider already handed each value to the listener while
     * it moved.
     */
    public void onToolConfirmed() {
        closeOpenedItem();
    }

    public void onResume() {
    }
}

package app.camera.core.ui.menu.model.item;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera menu button with one or more states (flash off/on/auto, timer 0/3/5 s, a ratio ...).
 * A tap moves it to its next state, or turns a one-state item on and off, and tells the listener.
 */
public class MenuItem {
    public interface OnChangeListener {
        void onChanged(MenuItem item);
    }

    public final List<MenuItemResources> icons = new ArrayList<>();
    public int iconIndex;
    public boolean checked;
    public boolean visible = true;
    public OnChangeListener listener;

    public MenuItem(List<MenuItemResources> icons, OnChangeListener listener) {
        this.icons.addAll(icons);
        this.listener = listener;
    }

    public List getIcons() {
        return icons;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
        if (listener != null) {
            listener.onChanged(this);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onClick() {
        if (icons.size() > 1) {
            iconIndex = (iconIndex + 1) % icons.size();
        } else {
            checked = !checked;
        }
        if (listener != null) {
            listener.onChanged(this);
        }
    }
}

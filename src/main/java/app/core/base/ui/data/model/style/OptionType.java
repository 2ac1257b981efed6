package app.core.base.ui.data.model.style;

/** How an option of an option list is shown; the list's view types are these ordinals. */
public enum OptionType {
    COVER, ICON, TITLE, TEXT
}

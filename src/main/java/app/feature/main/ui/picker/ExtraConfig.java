package app.feature.main.ui.picker;

/** A picker option of the home's picker entry (the picker's defaults). */
public class ExtraConfig {
}

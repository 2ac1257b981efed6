package app.guide.core;

/** The shape an overlay leaves clear around the view it points at. */
public enum HighlightShape {
    RECTANGLE,
    ROUNDED_RECTANGLE,
    CIRCLE
}

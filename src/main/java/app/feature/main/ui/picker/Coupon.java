package app.feature.main.ui.picker;

/** A coupon shown on the home bar. */
public class Coupon {
}

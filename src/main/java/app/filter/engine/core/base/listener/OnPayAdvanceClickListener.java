package app.filter.engine.core.base.listener;

/** A tap on a filter that must be paid for first. */
public interface OnPayAdvanceClickListener<T> {
    void onPayAdvanceClick(int index, T filter);
}

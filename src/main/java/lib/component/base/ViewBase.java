package lib.component.base;

/** Base class of the lottery's views; they add nothing to it. */
public class ViewBase {
}

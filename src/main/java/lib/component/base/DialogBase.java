package lib.component.base;

/** Base class of the lottery's dialogs; they add nothing to it. */
public class DialogBase {
}

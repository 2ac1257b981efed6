package lib.component.base;

/** Base class of the lottery's fragments; they add nothing to it. */
public class FragmentBase {
}

package lib.component.base;

/** Base class of the lottery's adapters; they add nothing to it. */
public class AdapterBase {
}

/*
 * An empty final adapter that adds nothing to AdapterBase.
 */
package fenvolor;

import lib.component.base.AdapterBase;

public final class BaseLotteryAdapter extends AdapterBase {
}

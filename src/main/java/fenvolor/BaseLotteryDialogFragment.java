/*
 * An empty, extensible dialog type adding nothing beyond DialogBase.
 */
package fenvolor;

import lib.component.base.DialogBase;

public class BaseLotteryDialogFragment extends DialogBase {
}

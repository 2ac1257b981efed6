/*
 * An empty, extensible view type adding nothing beyond ViewBase.
 */
package fenvolor;

import lib.component.base.ViewBase;

public class BaseLotteryView extends ViewBase {
}

/*
 * An empty, extensible fragment type adding nothing beyond FragmentBase.
 */
package fenvolor;

import lib.component.base.FragmentBase;

public class BaseLotteryFragment extends FragmentBase {
}

/*
 * Binds the test-network screen to its navigator and adds no members of its own.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.TestNetNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class TestNetVM extends BaseViewModel<TestNetNav> {
}

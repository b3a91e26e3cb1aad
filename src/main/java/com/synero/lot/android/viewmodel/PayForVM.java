/*
 * Binds BaseViewModel to PayForNav without adding any members of its own.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.PayForNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class PayForVM extends BaseViewModel<PayForNav> {

}

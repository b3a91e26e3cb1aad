/*
 * Empty view model that binds WelcomeNav to BaseViewModel.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.WelcomeNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class WelcomeVM extends BaseViewModel<WelcomeNav> {

}

/*
 * Empty view model that binds YearMealNav to BaseViewModel.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.YearMealNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class YearMealVM extends BaseViewModel<YearMealNav> {

}

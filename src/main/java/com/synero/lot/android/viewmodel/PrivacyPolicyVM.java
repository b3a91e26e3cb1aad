/*
 * Uses BaseViewModel unchanged, without a navigator type argument.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.ui.base.BaseViewModel;

public class PrivacyPolicyVM extends BaseViewModel {

}

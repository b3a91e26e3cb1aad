/*
 * Binds the user agreement screen to its navigator without adding members.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.navigator.UserAgreeNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class UserAgreeVM extends BaseViewModel<UserAgreeNav> {
}

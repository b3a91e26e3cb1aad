/*
 * View model for the concentration screen, bound to a ConcentrationNav, with a selection callback
 * that takes a ConcentrationSetBean.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.model.bean.ConcentrationSetBean;
import com.synero.lot.android.navigator.ConcentrationNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class ConcentrationVM extends BaseViewModel<ConcentrationNav> {
    public void onSelectConcentration(ConcentrationSetBean bean){

    }
}

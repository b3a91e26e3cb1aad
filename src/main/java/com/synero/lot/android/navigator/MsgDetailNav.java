/*
 * Message detail contract that shows one MsgBean, plus the loading indicator.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.MsgBean;

public interface MsgDetailNav extends BaseNav{
    void updateMsg(MsgBean msgBean);
}

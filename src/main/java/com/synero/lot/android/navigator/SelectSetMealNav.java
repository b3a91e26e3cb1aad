/*
 * Flow package selection contract: shows FlowPacket options, refreshes flow, and moves back or
 * next.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.FlowPacket;

import java.util.List;

public interface SelectSetMealNav extends BaseNav{
    void back();

    void next();

    void setData(List<FlowPacket> packets);

    void refreshFlow();
}

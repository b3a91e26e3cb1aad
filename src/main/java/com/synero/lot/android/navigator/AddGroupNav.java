/*
 * View contract for group management: creating, opening, deleting and renaming GroupBean groups,
 * showing a GroupBean list and ending a refresh, plus the loading indicator.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.GroupBean;

import java.util.List;

public interface AddGroupNav extends BaseNav{
    void initData();

    void initEvents();

    void addGroup();

    void openAddGroup(GroupBean groupBean);

    void deleteGroup(GroupBean groupBean);

    void renameGroup(GroupBean groupBean);

    void setData(List<GroupBean> groupBeans);

    void stopRefresh();
}

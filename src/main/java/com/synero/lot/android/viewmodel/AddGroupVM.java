/*
 * Manages a tree of user groups one level at a time. Add, rename and delete each send one request
 * and, on success, reload the child list of the given parent through getGroupList, which passes it
 * to the navigator's setData. A null parent means the top level, sent as TAG_ROOT_GROUP. The three
 * edit calls show and hide the loading view, while the list reload only ends a refresh.
 * checkGroupName only validates input and sends nothing.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.AddGroupBean;
import com.synero.lot.android.model.net.GroupBean;
import com.synero.lot.android.navigator.AddGroupNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;

import java.util.ArrayList;

public class AddGroupVM extends BaseViewModel<AddGroupNav> {

    //根分组的id
    public static final long TAG_ROOT_GROUP = -1;

    public void addGroup(String groupName, GroupBean parent) {
        AddGroupBean groupBean = new AddGroupBean();
        if (parent == null) {
            groupBean.setParentId(TAG_ROOT_GROUP);
        } else {
            groupBean.setParentId(parent.getId());
        }
        groupBean.setGroupName(groupName);
        groupBean.setUserId(UserConfig.getInstance().getUserId());
        HttpManager.getInstance().addGroup(groupBean, new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // The flag is set before reloading because getGroupList returns without a request
                // when the parent reports no children. When the first subgroup is added under a
                // leaf, skipping this would leave the list unrefreshed.
                if (parent != null && !parent.isChildren()) {
                    parent.setChildren(true);
                }
                getGroupList(parent);
                ToastUtils.show(null, R.string.add_group_success);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Renames bean on the server, then reloads parent's children, which is the level bean sits in.
     * The callback's own bean parameter shadows this one.
     */
    public void renameGroup(String groupName, GroupBean bean, GroupBean parent) {
        HttpManager.getInstance().renameGroup(bean.getId(), groupName,
                UserConfig.getInstance().getUserId(), new BaseObserver<>(new ResponseCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        getGroupList(parent);
                        ToastUtils.show(null, R.string.rename_success);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(null, errorMsg);
                    }
                }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Deletes bean for the current user and reloads the level under parent, so the removed entry
     * drops out of the list.
     */
    public void deleteGroup(GroupBean bean, GroupBean parent) {
        long userId = UserConfig.getInstance().getUserId();
        HttpManager.getInstance().deleteGroup(userId, bean.getId(), new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object bean) {
                getGroupList(parent);
                ToastUtils.show(null, R.string.delete_success);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Null means the top level. A non-null group whose children flag is false returns at once with
     * no request, so neither setData nor stopRefresh runs for it.
     */
    public void getGroupList(GroupBean bean) {
        long parentId;
        if (bean == null) {
            parentId = TAG_ROOT_GROUP;
        } else {
            if (!bean.isChildren()) {
                return;
            }
            parentId = bean.getId();
        }
        long userId = UserConfig.getInstance().getUserId();
        // The third argument is passed as null. stopRefresh is tied to cancelProgress and
        // startProgress is empty, so this reload ends a refresh gesture but never shows the
        // loading view.
        HttpManager.getInstance().getSameLevelGroupList(userId, parentId, null, new BaseObserver<>(new ResponseCallBack<ArrayList<GroupBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupBean> bean) {
                // setData is skipped when getNavigator returns null, so a response that arrives
                // with no navigator attached is dropped.
                if (getNavigator() != null) {
                    getNavigator().setData(bean);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(null, errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().stopRefresh();
                }
            }
        }));
    }

    /**
     * Only null or zero-length names are rejected, so a name made of spaces passes. The toast text
     * depends on isReName.
     */
    public boolean checkGroupName(String groupName, boolean isReName) {
        if (TextUtils.isEmpty(groupName)) {
            if (isReName) {
                ToastUtils.show(null, R.string.pls_input_rename);
            } else {
                ToastUtils.show(null, R.string.ple_input_group_name);
            }
            return false;
        }
        return true;
    }
}

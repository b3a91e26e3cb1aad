/*
 * SIM renewal list contract: paged TreeNode loading with finishLoadMore and refreshFinish, a
 * status reset, card recharge, and back, plus the loading indicator.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.ui.defineview.treeview.TreeNode;

import java.util.List;

public interface SimCardRenewNav extends BaseNav {
    void back();

    void setData(List<TreeNode> datas);

    void addData(List<TreeNode> datas);

    void finishLoadMore(boolean noMoreData);

    void refreshFinish();

    void reSetStatus();

    void cardRecharge();
}

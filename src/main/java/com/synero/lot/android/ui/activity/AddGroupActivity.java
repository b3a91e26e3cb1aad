/*
 * Shows one level of the group tree and lets the user add, rename and delete the groups in it. The
 * parent group comes from the intent extra TAG_GROUP_PARENT, and null means the top level. That
 * parent is passed to every view model call, so each change and reload is scoped to this level.
 * Tapping a group opens another instance of this screen for it, and a long press offers rename or
 * delete through a reused list dialog. Dialogs are kept in fields and dropped in onPause, and the
 * list is rebuilt and reloaded in onStart.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityAddGroupBinding;
import com.synero.lot.android.model.net.GroupBean;
import com.synero.lot.android.navigator.AddGroupNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.adapter.AddGroupAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.ui.dialog.ListDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.AddGroupVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends BaseActivity<ActivityAddGroupBinding, AddGroupVM> implements AddGroupNav, AddGroupAdapter.OnGroupItemListener, TitleNav {

    /**
     * Extra key used both to read this screen's parent and to pass the tapped group to the child
     * screen.
     */
    public final static String TAG_GROUP_PARENT = "group_parent";

    private ActivityAddGroupBinding binding;

    private AddGroupVM viewModel;

    /**
     * Null when the screen is opened without that extra, that is, at the top level; back() relies
     * on this.
     */
    private GroupBean parent;

    private InputDialog dialog;

    /**
     * Built on the first long press and reused after that; onPause clears it, so the next long
     * press builds a new one.
     */
    private ListDialog groupDialog;

    private AddGroupAdapter addGroupAdapter;

    private ArrayList<String> titleList;

    private ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    public int getBindingVariable() {
        return 3;
    }

    @Override
    public AddGroupVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(AddGroupVM.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.addGroupTitle.setTitleVM(titleVM);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parent = bundle.getParcelable(TAG_GROUP_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from a child screen rebuilds the adapter and fetches
        // this level's groups again.
        initData();
        initEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every open dialog is closed and its field nulled when the screen pauses.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    @Override
    public void back() {
        // Only the top-level screen reports RESULT_OK to its caller; child screens finish without
        // setting a result.
        if (parent == null) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.group_manager);
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public void operate() {
        addGroup();
    }

    @Override
    public int getAddVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_INHERIT;
    }

    @Override
    public void initData() {
        // Load more is turned off, so pull to refresh is the only way the list reloads.
        binding.srGroup.setEnableLoadMore(false);
        binding.rvAddGroup.setLayoutManager(new LinearLayoutManager(this));
        addGroupAdapter = new AddGroupAdapter(new ArrayList<>());
        binding.rvAddGroup.setAdapter(addGroupAdapter);
        binding.rvAddGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .positionInsideItem(true)
                .colorResId(R.color.colorDivider)
                .sizeResId(R.dimen.divider)
                .build());
        addGroupAdapter.setOnGroupItemListener(this);

        // Loads the groups under parent, which is null on the top-level screen.
        viewModel.getGroupList(parent);
    }

    @Override
    public void initEvents() {
        binding.srGroup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down reloads the same level; stopRefresh ends the indicator.
                viewModel.getGroupList(parent);
            }
        });
    }

    @Override
    public void openAddGroup(GroupBean bean) {
        Intent intent = new Intent();
        intent.putExtra(TAG_GROUP_PARENT, bean);
        intent.setClass(this, AddGroupActivity.class);
        startActivity(intent);
    }

    @Override
    public void addGroup() {
        dialog = InputDialog.newInstance(getString(R.string.add_group), getString(R.string.ple_input_group_name), "", 40);
        dialog.show(getSupportFragmentManager());
        dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // The dialog stays open while checkGroupName rejects the text, so the user can
                // correct it. Accepted names are added under parent.
                if (viewModel.checkGroupName(text, false)) {
                    dialog.dismiss();
                    viewModel.addGroup(text, parent);
                }
            }
        });
    }

    @Override
    public void renameGroup(GroupBean groupBean) {
        dialog = InputDialog.newInstance(getString(R.string.rename_group), getString(R.string.pls_input_rename), "", 40);
        dialog.show(getSupportFragmentManager());
        dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                // Same check as in addGroup, but with true as the second flag; the group being
                // renamed and its parent both go to the view model.
                if (viewModel.checkGroupName(text, true)) {
                    dialog.dismiss();
                    viewModel.renameGroup(text, groupBean, parent);
                }
            }
        });
    }

    @Override
    public void deleteGroup(GroupBean groupBean) {
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.delete_group), getString(R.string.confirm_delete_group_name, groupBean.getText()));
        confirmDialog.show(getSupportFragmentManager());
        // Deletion runs only from the confirm callback.
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                viewModel.deleteGroup(groupBean, parent);
            }
        });
    }

    @Override
    public void setData(List<GroupBean> list) {
        // Ignores data that arrives before initData has created the adapter.
        if (addGroupAdapter != null)
            addGroupAdapter.setData(list);
    }

    @Override
    public void stopRefresh() {
        binding.srGroup.finishRefresh();
    }

    @Override
    public void onClick(GroupBean groupBean) {
        // The comparison is exact and case-sensitive, and the literal comes first, so a null name
        // does not throw. Example: the text "default group" shows the not-supported toast and
        // opens nothing, while "Default group" is opened as a normal group.
        if ("default group".equals(groupBean.getText())) {
            ToastUtils.show(this, getString(R.string.group_not_support, "Default Group"));
            return;
        }
        openAddGroup(groupBean);
    }

    @Override
    public void onLongClick(final GroupBean groupBean) {
        // The default group is also kept out of rename and delete.
        if ("default group".equals(groupBean.getText())) {
            ToastUtils.show(this, getString(R.string.group_not_support, "Default Group"));
            return;
        }
        if (groupDialog == null) {
            initTitleList();
            groupDialog = ListDialog.newInstance(titleList);
        }
        groupDialog.show(getSupportFragmentManager());
        // The listener is set on every long press, so the reused dialog acts on the group just
        // pressed rather than the one it was first built for.
        groupDialog.setOnListDialogListener(new ListDialog.OnListDialogListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order in initTitleList: 0 is rename and 1 is delete.
                if (position == 0) {
                    LogUtils.d(this, "重命名分组");
                    renameGroup(groupBean);
                } else if (position == 1) {
                    LogUtils.d(this, "删除分组");
                    deleteGroup(groupBean);
                }
            }
        });

    }

    private void initTitleList() {
        // Built once. Its order sets the meaning of the positions handled in onLongClick, so
        // reordering the entries changes which action each row triggers.
        if (titleList == null) {
            titleList = new ArrayList<String>();
            titleList.add(getString(R.string.rename_group));
            titleList.add(getString(R.string.delete_group));
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }


}

/*
 * Shows a bottom sheet listing the given strings and reports which row was tapped. newInstance
 * stores the titles in the arguments. onCreateView binds a GroupDialogVM with this dialog as
 * navigator and hands the titles to setTitles, which builds the RecyclerView with a
 * ListDialogAdapter whose clicks are routed to onClick. onClick closes the dialog and then
 * forwards the row position to the listener.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogGroupBinding;
import com.synero.lot.android.navigator.GroupDialogNav;
import com.synero.lot.android.ui.adapter.ListDialogAdapter;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.viewmodel.GroupDialogVM;

import java.util.ArrayList;
import java.util.List;

public final class ListDialog extends BaseDialog implements GroupDialogNav, ListDialogAdapter.OnClickListener {

    private static final String TAG = ListDialog.class.getName();
    private static final String TAG_TITLE_LIST = "title_list";
    private DialogGroupBinding binding;
    private GroupDialogVM viewModel;
    /**
     * Kept only in this field, not in the arguments, so a recreated fragment has no listener until
     * one is set again; onClick then only dismisses.
     */
    private OnListDialogListener onListDialogListener;

    public ListDialog() {
    }

    public static ListDialog newInstance(ArrayList<String> titles) {
        ListDialog listDialogFragment = new ListDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(TAG_TITLE_LIST, titles);
        listDialogFragment.setArguments(bundle);
        return listDialogFragment;
    }

    public void setOnListDialogListener(OnListDialogListener listener) {
        this.onListDialogListener = listener;
    }

    /**
     * Called once per onCreateView with a fresh binding, so each new RecyclerView gets the divider
     * decoration exactly once.
     */
    private void setTitles(List<String> titles) {
        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(titles);
        listDialogAdapter.setOnClickListener(this::onClick);
        binding.rvDialogList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvDialogList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .positionInsideItem(true)
                .colorResId(R.color.colorDivider)
                .sizeResId(R.dimen.divider)
                .build());
        binding.rvDialogList.setAdapter(listDialogAdapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // Cancelling and outside taps are left at the dialog defaults; a cancel does not go
            // through onClick, so the listener is not told.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // MATCH_PARENT width and WRAP_CONTENT height, anchored at the bottom with the
            // BottomInAndOutStyle window animation.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.windowAnimations = R.style.BottomInAndOutStyle;
            layoutParams.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(layoutParams);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_group, container, false);
        viewModel = new ViewModelProvider(this).get(GroupDialogVM.class);
        binding.setGroupDialogVM(viewModel);
        viewModel.setNavigator(this);
        // Expects the arguments set by newInstance.
        setTitles(getArguments().getStringArrayList(TAG_TITLE_LIST));
        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onClick(int position) {
        // Closes first, then reports the position received from the adapter. With no listener set,
        // a tap just closes the sheet.
        dismiss();
        if (onListDialogListener != null) {
            onListDialogListener.onItemClick(position);
        }
    }

    /**
     * Implemented by callers to receive the position of the tapped row.
     */
    public interface OnListDialogListener {
        void onItemClick(int position);
    }
}

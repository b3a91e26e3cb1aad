/*
 * Shows update progress and its result, driven by OTAEventBean events from the default EventBus.
 * The constructor inflates the layout, sizes it to four fifths of the display width and registers
 * this instance; dismiss() unregisters it, so events are received from construction until
 * dismissal, not just while shown. receiveBean switches the view between a progress state and a
 * result state. Both buttons share one handler, which reads the displayed result text to decide
 * between reporting success and closing, or reporting failure and returning to the progress view.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.synero.lot.android.R;
import com.synero.lot.android.websocket.eventmode.OTAEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context; //上下文
    private TextView mUpdateContentTV;
    private TextView mUpdateContent1TV;
    private TextView mLeftBtn;  //左边按钮
    private TextView mRightBtn; //右边按钮
    private TextView mVersionResultTv;
    private TextView mSplitTv;
    /**
     * False by default, so the back key does nothing until setBackPressEnable(true).
     */
    private boolean mBackPressEnable = false;
    private OnUpdateDialogListener listener;
    private LinearLayoutCompat mButtomLL;
    private RelativeLayout progressRL;
    private ProgressBar progressBar;
    private TextView progressTV;

    public UpdateDialog(@NonNull Context context) {
        // Uses the R.style.dialog theme instead of the default dialog theme.
        super(context,R.style.dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_update_view, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Four fifths of the display width: 1080 px gives 864 px.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        view.setLayoutParams(lp);
        // Registered here rather than on show, so receiveBean can change the views before the
        // dialog is displayed.
        EventBus.getDefault().register(this);
    }


    private void initView(View v) {
        mUpdateContentTV = (TextView) v.findViewById(R.id.tv_version_content);
        mUpdateContent1TV = (TextView) v.findViewById(R.id.tv_version_content1);
        mButtomLL = v.findViewById(R.id.ll_button_root);
        mVersionResultTv = v.findViewById(R.id.tv_version_result);
        mSplitTv = (TextView) v.findViewById(R.id.tv_v_split);
        mLeftBtn = (TextView) v.findViewById(R.id.dialog_confire_btn);
        mRightBtn = (TextView) v.findViewById(R.id.dialog_cancle_btn);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        // These views are found through Dialog.findViewById, which searches the content view, so
        // setContentView must run before initView.
        progressRL = findViewById(R.id.rl_update_progress);
        progressBar = findViewById(R.id.n_progress);
        progressTV = findViewById(R.id.n_text);
        // A maximum of 100 lets bean.progress be used as a percentage directly; the bar starts at
        // 1.
        progressBar.setMax(100);
        progressBar.setProgress(1);
    }

    @Override
    public void onClick(View v) {
        // Success is judged by comparing the shown text with upgrade_success, which only the
        // SUCCESS event writes; either button takes this path.
        if (context.getString(R.string.upgrade_success).equals(mVersionResultTv.getText().toString())){
            if (listener != null) listener.onUpdateVersion();
            dismiss();
        }else {
            mUpdateContentTV.setVisibility(View.VISIBLE);
            mUpdateContent1TV.setVisibility(View.VISIBLE);
            mVersionResultTv.setVisibility(View.GONE);
            progressRL.setVisibility(View.VISIBLE);
            mButtomLL.setVisibility(View.GONE);
            if (listener != null) listener.onUpdateFaild();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBean(OTAEventBean bean){
        // Download and transfer both show progress, then success or failure. Any other value
        // leaves the view unchanged.
        switch (bean.statu){
            case OTAEventBean.DOWN_LOAD:
            case OTAEventBean.TRANSLATE:
                mUpdateContentTV.setVisibility(View.VISIBLE);
                mUpdateContent1TV.setVisibility(View.VISIBLE);
                mVersionResultTv.setVisibility(View.GONE);
                progressRL.setVisibility(View.VISIBLE);
                mButtomLL.setVisibility(View.GONE);
                // For progress 45 the bar sits at 45 of 100 and the label reads "45% ".
                progressBar.setProgress(bean.progress);
                progressTV.setText(bean.progress+"% ");
                break;
            case OTAEventBean.SUCCESS:
                mUpdateContentTV.setVisibility(View.GONE);
                mUpdateContent1TV.setVisibility(View.GONE);
                mVersionResultTv.setVisibility(View.VISIBLE);
                mVersionResultTv.setText(R.string.upgrade_success);
                progressRL.setVisibility(View.GONE);
                mButtomLL.setVisibility(View.VISIBLE);
                // The result state shows only the right button: the left button and split line are
                // hidden and the right button gets the tip_btn_lay background.
                setmLeftBtnVisiable(View.GONE);
                break;
            case OTAEventBean.FAILD:
                mUpdateContentTV.setVisibility(View.GONE);
                mUpdateContent1TV.setVisibility(View.GONE);
                mVersionResultTv.setVisibility(View.VISIBLE);
                mVersionResultTv.setText(R.string.upgrade_faild);
                progressRL.setVisibility(View.GONE);
                mButtomLL.setVisibility(View.VISIBLE);
                setmLeftBtnVisiable(View.GONE);
                break;
        }
    }

    public void setmLeftBtnVisiable(int visiable){
        mLeftBtn.setVisibility(visiable);
        mSplitTv.setVisibility(visiable);
        mRightBtn.setBackgroundResource(R.drawable.tip_btn_lay);
    }
    public void setOnUpdateDialogListener(OnUpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Unregistering after closing stops later events from touching this instance's views.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    public void setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
    }


    @Override
    public void onBackPressed() {
        if (mBackPressEnable) {
            super.onBackPressed();
        }
    }

    public interface OnUpdateDialogListener{
        void onUpdateVersion();
        void onUpdateFaild();
    }
}

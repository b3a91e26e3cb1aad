/*
 * Centered two-button prompt built as a plain Dialog. The constructor inflates dialog_tip, looks
 * up the title, content, spacer, split line and both buttons, and widens the content to four
 * fifths of the display width. Callers change texts and visibility through the setters after
 * construction. A click on either button notifies the optional listener and then always dismisses.
 * The back key closes the dialog only while mBackPressEnable is true, which is the default.
 */
package com.synero.lot.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synero.lot.android.R;

/**
 *
 * 提示对话框
 *
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private Context context; //上下文
    private TextView mTitleTV; //标题
    private TextView mContentTV;//内容
    private TextView mLeftBtn;  //左边按钮
    private TextView mRightBtn; //右边按钮
    /**
     * True by default, so the back key dismisses unless setBackPressEnable(false) is called.
     */
    private boolean mBackPressEnable = true;
    private OnTipdialogListener mOnTipdialogListener;
    private TextView mSpaceTV;
    private TextView mSplitTv;


    public TipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_tip, null);
        setContentView(view);
        initView(view);
        // Outside taps never cancel; only a button or an enabled back key closes the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is four fifths of the display width in pixels: on a 1080 px wide display the
        // content is 864 px wide.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        view.setLayoutParams(lp);
    }


    private void initView(View v) {
        mTitleTV = (TextView) v.findViewById(R.id.tv_title);
        mContentTV = (TextView) v.findViewById(R.id.tv_content);
        mSpaceTV = (TextView) v.findViewById(R.id.tv_space);
        mSplitTv = (TextView) v.findViewById(R.id.tv_v_split);
        mLeftBtn = (TextView) v.findViewById(R.id.tip_dialog_cancle_btn);
        mRightBtn = (TextView) v.findViewById(R.id.tip_dialog_confire_btn);
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; the listener is optional for both.
        if (v.getId() == R.id.tip_dialog_confire_btn){
            if (mOnTipdialogListener != null){
                mOnTipdialogListener.onTipCLickComfirm();
            }
        }else if (v.getId() == R.id.tip_dialog_cancle_btn){
            if (mOnTipdialogListener != null){
                mOnTipdialogListener.onTipCLickCancle();
            }
        }
        // Runs after the callback for either button, whether or not a listener is set.
        dismiss();
    }


    /**
     * 隐藏内容
     */
    public void hideContentTv() {
        // The spacer is hidden too, so no empty gap remains where the content was.
        mContentTV.setVisibility(View.GONE);
        mSpaceTV.setVisibility(View.GONE);
    }

    public void setTitleTV(String titleTV) {
        mTitleTV.setText(titleTV);
    }

    public void setContentTV(String contentTV) {
        mContentTV.setText(contentTV);
    }

    public void setLeftBtn(String leftBtn) {
        mLeftBtn.setText(leftBtn);
    }

    public void setRightBtn(String rightBtn) {
        mRightBtn.setText(rightBtn);
    }

    /**
     * Takes a View visibility constant and applies it to the split line as well; the right button
     * background switches to tip_btn_lay on every call, whatever the value.
     */
    public void setmLeftBtnVisiable(int visiable){
        mLeftBtn.setVisibility(visiable);
        mSplitTv.setVisibility(visiable);
        mRightBtn.setBackgroundResource(R.drawable.tip_btn_lay);
    }

    public void setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
    }


    @Override
    public void onBackPressed() {
        // While disabled, the back key is ignored entirely and the dialog stays open.
        if (mBackPressEnable) {
            super.onBackPressed();
        }
    }

    public void setOnTipdialogListener(OnTipdialogListener onTipdialogListener) {
        this.mOnTipdialogListener = onTipdialogListener;
    }

    public interface OnTipdialogListener{
        void onTipCLickComfirm();

        void onTipCLickCancle();

    }
}

package com.synero.lot.android.ui.base;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.CardConfig;
import com.synero.lot.android.ui.defineview.ClearEditText;
import com.synero.lot.android.ui.dialog.LoadingDialog;
import com.synero.lot.android.utils.LanguageUtils;

/**
 * Activity base for data-bound screens. onCreate first asks the subclass for its view model
 * (subclasses keep it in their own field there), then sets the layout and binds the view model to
 * the layout variable. Every screen closes on the "finish all" broadcast, and may listen to the
 * Bluetooth adapter switching on and off through registerBroadcast().
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T mViewDataBinding;
    private V mViewModel;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver bluetoothReceiver;

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    /**
     * Screens that draw behind a translucent status bar return true.
     */
    public boolean needFullScreen() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From API 24 the chosen language is applied to the base context, as in
        // CustomCaptureActivity.
        if (Build.VERSION.SDK_INT >= 24) {
            super.attachBaseContext(LanguageUtils.updateResources(newBase));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (needFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        LanguageUtils.initLanguage(this);
        mViewModel = getViewModel();
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.setLifecycleOwner(this);
        mViewDataBinding.executePendingBindings();
        registerAppReceiver(finishReceiver, new IntentFilter(CardConfig.FINISHACTION));
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Shows the loading dialog with the prompt, or the default loading text when it is empty. A
     * dialog already shown is replaced. Nothing is shown once the screen has saved its state.
     */
    public void showLoading(String prompt) {
        hideLoading();
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = LoadingDialog.newInstance(prompt);
        loadingDialog.show(getSupportFragmentManager());
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows the password in clear text when hint is true, and hides it again when hint is false.
     * The eye icon follows, and the cursor stays at the end.
     */
    public void hintPassword(ClearEditText editText, ImageView eye, boolean hint) {
        if (hint) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.qyg_shop_icon_display);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(R.mipmap.qyg_shop_icon_hide);
        }
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Listens to the Bluetooth adapter: blueOpen() runs when it has switched on, blueClose() when
     * it has switched off. The receiver is removed in onDestroy.
     */
    protected void registerBroadcast() {
        if (bluetoothReceiver != null) {
            return;
        }
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    blueOpen();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    blueClose();
                }
            }
        };
        registerAppReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    protected void blueOpen() {
    }

    protected void blueClose() {
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 14 an export flag is required; system broadcasts and this app's own still
        // arrive at a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
        super.onDestroy();
    }
}

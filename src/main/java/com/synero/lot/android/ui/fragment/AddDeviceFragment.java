/*
 * Builds the screen for adding a device. It offers three routes: a SIM device flow in
 * AddBtDeviceActivity, a Wi-Fi flow in ConfigureNetworkActivity, and a QR scan through ZXing's
 * IntentIntegrator with CustomCaptureActivity. The fragment registers itself as the AddDeviceVM's
 * AddDeviceNav navigator, so the view model can drive these routes and ask for Bluetooth or
 * location prompts. A finished scan comes back through onActivityResult and its text goes to
 * viewModel.parseQrContent. The viewModel field is only assigned in getViewModel, so that call
 * must happen before onViewCreated sets the navigator.
 */
package com.synero.lot.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.DeviceConfig;
import com.synero.lot.android.databinding.FragmentAddDeviceBinding;
import com.synero.lot.android.navigator.AddDeviceNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.activity.AddBtDeviceActivity;
import com.synero.lot.android.ui.activity.ConfigureNetworkActivity;
import com.synero.lot.android.ui.activity.CustomCaptureActivity;
import com.synero.lot.android.ui.base.BaseFragment;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.AddDeviceVM;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public final class AddDeviceFragment extends BaseFragment<FragmentAddDeviceBinding, AddDeviceVM> implements AddDeviceNav {

    private FragmentAddDeviceBinding binding;
    private AddDeviceVM viewModel;
    /**
     * Holds one slot shared by the Bluetooth, location and camera prompts. A new prompt replaces
     * the reference to any earlier one, and onStop dismisses whichever dialog is current.
     */
    private ConfirmDialog confirmDialog;

    public static AddDeviceFragment newInstance() {
        // The Bundle stays empty because no arguments are read back by this fragment.
        Bundle args = new Bundle();
        AddDeviceFragment fragment = new AddDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the field after dismissing means a later onStop with no new prompt does
        // nothing.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device;
    }

    @Override
    public AddDeviceVM getViewModel() {
        // Assigning the field here is what later lets onViewCreated, the click handlers and
        // onActivityResult use viewModel.
        viewModel = new ViewModelProvider(this).get(AddDeviceVM.class);
        return viewModel;
    }

    @Override
    public void openBT() {
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.ple_open_bt));
        confirmDialog.show(getChildFragmentManager());
        // The listener is attached after show. Confirming only opens the system Bluetooth settings
        // screen, and nothing in this fragment checks the result.
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                // startActivity is called with FLAG_ACTIVITY_NEW_TASK, so the settings screen
                // opens as a separate task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void openLocation() {
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.ple_open_location));
        confirmDialog.show(getChildFragmentManager());
        // Works like openBT, but it opens the system location settings screen instead.
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addSimDevice() {
        // Returns early if the fragment is detached, because the Intent needs the Activity as its
        // context.
        if (getActivity() == null) return;
        // canOpenSearch is checked first. If it returns false, the && short-circuits and
        // Utils.isFastClick is never called for this button.
        if (viewModel.canOpenSearch() && !Utils.isFastClick(binding.btnSimDevice.getId())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddBtDeviceActivity.class);
            intent.putExtra("device_type", DeviceConfig.TYPE_SIM_DEVICE);
            startActivity(intent);
        }
    }

    @Override
    public void addWIFIDevice() {
        if (getActivity() == null) return;
        // Unlike the SIM flow, there is no view-model precondition here, so only the fast-click
        // check stops the launch.
        if (!Utils.isFastClick(binding.btnWifiDevice.getId())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ConfigureNetworkActivity.class);
            intent.putExtra("device_type", DeviceConfig.TYPE_WIFI_DEVICE);
            startActivity(intent);
        }
    }

    @Override
    public void addQrCodeDevice() {
        if (getActivity() == null) return;
        // The fast-click check is keyed by btnBTDevice's id, not by a QR-specific button.
        if (!Utils.isFastClick(binding.btnBTDevice.getId())) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // Huawei builds explain the permission use before opening the scanner
            if (MyApplication.HUAWEI_PACK) {
                boolean cameraGranted = rxPermissions.isGranted(Manifest.permission.CAMERA);
                // On API 33 (TIRAMISU) and later, image access is checked with READ_MEDIA_IMAGES.
                // Earlier versions use READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                boolean localImgGranted = rxPermissions.isGranted(permission);
                // The explanation dialog appears if either permission is missing. The scan then
                // starts only when the user confirms, and dismissing the dialog starts no scan.
                if (!cameraGranted || !localImgGranted) {
                    confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_camera_detail_tips));
                    confirmDialog.show(getChildFragmentManager());
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // AddDeviceFragment.this is needed because plain this would refer to
                            // the anonymous listener. Using forSupportFragment sends the result
                            // back to this fragment's onActivityResult.
                            IntentIntegrator.forSupportFragment(AddDeviceFragment.this)
                                    .setCaptureActivity(CustomCaptureActivity.class)
                                    .setBarcodeImageEnabled(true)
                                    .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                                    .initiateScan();
                        }
                    });
                } else {
                    IntentIntegrator.forSupportFragment(this)
                            .setCaptureActivity(CustomCaptureActivity.class)
                            .setBarcodeImageEnabled(true)
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .initiateScan();
                }
            } else {
                IntentIntegrator.forSupportFragment(this)
                        .setCaptureActivity(CustomCaptureActivity.class)
                        .setBarcodeImageEnabled(true)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .initiateScan();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, so those
        // results fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A cancelled scan gives null or empty contents, which are skipped so parseQrContent
            // only receives non-empty text.
            if (!TextUtils.isEmpty(result.getContents())) {
                LogUtils.d(this, "扫描内容:" + result.getContents());
                viewModel.parseQrContent(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

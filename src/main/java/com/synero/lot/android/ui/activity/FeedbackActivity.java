/*
 * Feedback screen that collects a question text and a single picture, taken with the camera or
 * picked from the album, and hands both to FeedbackVM for submission. The picture is tracked as
 * the file path in photoPath, where an empty value means no picture; uploadPic, confirm, deletePic
 * and clearData branch on it or reset it. Choosing a source runs a permission check, sometimes
 * preceded by an explanatory dialog, and then starts an external activity. Its result arrives in
 * onActivityResult, which resolves a path and calls loadPic. The camera's target uri and file are
 * kept in fields and in the saved instance state, so the result can still be resolved after the
 * activity is recreated.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityFeedbackBinding;
import com.synero.lot.android.navigator.FeedbackNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.ShowPicDialog;
import com.synero.lot.android.utils.CameraUtils;
import com.synero.lot.android.utils.GetImgFromAlbum;
import com.synero.lot.android.utils.GetPhotoFromPhotoAlbum;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.FeedbackVM;
import com.synero.lot.android.viewmodel.TitleVM;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackVM> implements FeedbackNav, TitleNav {

    //相册请求码
    private static final int OPEN_PHOTO_REQUEST_CODE = 1000;
    //拍照请求码
    private static final int OPEN_CAMERA_REQUEST_CODE = 1001;
    /**
     * Upper bound shown in the character counter; in this class it is only passed into the counter
     * text, not checked against the input.
     */
    private static final int QUESTION_LENGTH = 200;

    private ActivityFeedbackBinding binding;
    /**
     * Assigned only inside getViewModel, not in onCreate.
     */
    private FeedbackVM viewModel;
    private RxPermissions rxPermissions;
    private ConfirmDialog confirmDialog;
    /**
     * Set together with cameraSavePath when the camera is launched and read back in
     * onActivityResult; which of the two is used there depends on the API level.
     */
    private Uri uri;
    private File cameraSavePath;
    /**
     * Null or empty means no picture is attached; TextUtils.isEmpty treats both the same in
     * uploadPic and confirm.
     */
    private String photoPath;
    private CameraDialog cameraDialog;
    private ShowPicDialog showPicDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // Restores the camera target when the activity was destroyed while the camera app was in
        // front; without it onActivityResult would find both fields null.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("camera_uri");
            String savedPath = savedInstanceState.getString("camera_save_path");
            if (savedPath != null) {
                cameraSavePath = new File(savedPath);
            }
        }

        // Relies on super.onCreate having already called getViewModel, since that is the only
        // place viewModel is assigned.
        viewModel.setNavigator(this);


        // The title bar gets its own TitleVM whose navigator is this activity, so its back and
        // operate calls and its TitleNav queries land in the methods below.
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.feedbackTitle.setTitleVM(titleVM);

        initEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // uri may still be null if the camera was never opened; the path is written only when
        // present, matching the null check when it is read back in onCreate.
        outState.putParcelable("camera_uri", uri);
        if (cameraSavePath != null) {
            outState.putString("camera_save_path", cameraSavePath.getAbsolutePath());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both dialogs are dismissed and their references dropped on stop, so uploadPic always
        // builds a fresh instance next time.
        if (cameraDialog != null){
            cameraDialog.dismiss();
            cameraDialog = null;
        }
        if (showPicDialog != null) {
            showPicDialog.dismiss();
            showPicDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getBindingVariable() {
        return 21;
    }

    @Override
    public FeedbackVM getViewModel() {
        // The provider is scoped to this activity, so the same FeedbackVM is returned across
        // configuration changes; the field is assigned as a side effect of the getter.
        viewModel = new ViewModelProvider(this).get(FeedbackVM.class);
        return viewModel;
    }


    @Override
    public void initEvents() {
        binding.etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every edit; typing "hello" passes 5 and 200 to the
                // input_question_len format string.
                binding.tvQuestionLen.setText(getString(R.string.input_question_len, s.length(), QUESTION_LENGTH));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void back() {
        ActivityManager.getInstance().finishActivity();
    }

    @Override
    public void operate() {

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
    public String getTitleText() {
        return getString(R.string.feedback);
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getAddVisible() {
        return View.INVISIBLE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        // Null is enough here because getOperateTextVisible hides the operate text.
        return null;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void uploadPic() {
        // With no picture yet, the click opens the source chooser; once a picture exists the same
        // click shows it full size in ShowPicDialog instead.
        if (TextUtils.isEmpty(photoPath)) {
            cameraDialog = CameraDialog.newInstance();
            cameraDialog.show(getSupportFragmentManager());
            // Both choices route through a permission request before any external activity is
            // started.
            cameraDialog.setOnCameraDialogListener(new CameraDialog.OnCameraDialogListener() {
                @Override
                public void openPhoto() {
                    openPhotoAlbum();
                }

                @Override
                public void openCamera() {
                    FeedbackActivity.this.openCamera();
                }
            });
        } else {
            showPicDialog = ShowPicDialog.newInstance(photoPath);
            showPicDialog.show(getSupportFragmentManager());
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void deletePic() {
        // Resets the picture state to the placeholder image and a count of 0, mirroring what
        // loadPic sets for one picture.
        photoPath = "";
        binding.ivDeletePic.setVisibility(View.GONE);
        binding.ivQuestionPic.setImageResource(R.mipmap.add_pic);
        binding.tvPicNum.setText(getString(R.string.feedback_pic_num, 0));
    }

    @Override
    public void confirm() {
        // Trimmed before validation, so leading and trailing spaces are neither checked nor sent.
        String question = binding.etQuestion.getText().toString().trim();

        if (viewModel.checkParam(question)) {
            Utils.hideSoftKeyboard(this, binding.btnQuestionConfirm);
            // A picture is mandatory: the text is validated first, then a missing photo shows a
            // toast and returns without submitting.
            if (TextUtils.isEmpty(photoPath)) {
                ToastUtils.show(Utils.getApplication(), R.string.feedback_msg);
                return;
            }
            viewModel.commitFeedback(question, photoPath);
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void clearData() {
        photoPath = "";
        binding.ivDeletePic.setVisibility(View.GONE);
        binding.ivQuestionPic.setImageResource(R.mipmap.add_pic);
        binding.tvPicNum.setText(getString(R.string.feedback_pic_num, 0));

        // The counter is reset explicitly; the setText("") below also fires onTextChanged with a
        // length of 0.
        binding.tvQuestionLen.setText(getString(R.string.input_question_len, 0, QUESTION_LENGTH));
        binding.etQuestion.setText("");
    }

    private void openPhotoAlbum() {
        // Created lazily and then reused by both the album and the camera paths.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Only when the HUAWEI_PACK flag is set and the permission is not yet granted is the
        // explanatory dialog shown first; every other case requests directly.
        if (MyApplication.HUAWEI_PACK) {
            String permission;
            // From API 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES; older versions use
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            if (!rxPermissions.isGranted(permission)) {
                confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_camera_feedback_tips));
                confirmDialog.show(getSupportFragmentManager());
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The permission is requested only when the user confirms the dialog; no
                        // request is made unless onConfirm fires.
                        requestStoragePermission(rxPermissions);
                    }
                });
            } else {
                requestStoragePermission(rxPermissions);
            }
        } else {
            requestStoragePermission(rxPermissions);
        }

    }

    private void requestStoragePermission(RxPermissions rxPermissions) {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // A true result opens the album with OPEN_PHOTO_REQUEST_CODE, so the pick comes back
        // through onActivityResult; a denial shows a toast, and errors are ignored.
        rxPermissions.request(permission).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    CameraUtils.openPhotoAlbum(FeedbackActivity.this, OPEN_PHOTO_REQUEST_CODE);
                } else {
                    ToastUtils.show(FeedbackActivity.this, R.string.limited_authority);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void openCamera() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        if (MyApplication.HUAWEI_PACK) {
            // Same gating as openPhotoAlbum, applied to the CAMERA permission.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.request_camera_feedback_tips));
                confirmDialog.show(getSupportFragmentManager());
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestCameraPermission(rxPermissions);
                    }
                });
            } else {
                requestCameraPermission(rxPermissions);
            }
        } else {
            requestCameraPermission(rxPermissions);
        }

    }

    private void requestCameraPermission(RxPermissions rxPermissions) {
        // Three permissions are requested together, and the single Boolean in onNext decides
        // whether the camera opens.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        // The target file is created before launching so its path is known when
                        // the result returns; if creation throws, the camera is not launched and
                        // only the stack trace is printed.
                        cameraSavePath = CameraUtils.createImageFile(FeedbackActivity.this);
                        uri = CameraUtils.openCamera(FeedbackActivity.this,
                                OPEN_CAMERA_REQUEST_CODE, "com.quectel.crearoma.fileprovider",
                                cameraSavePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(FeedbackActivity.this, R.string.limited_authority);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void loadPic() {
        // Glide loads the image straight from the file path; the delete icon and a count of 1 then
        // mark the picture as attached.
        Glide.with(this)
                .load(photoPath)
                .into(binding.ivQuestionPic);
        binding.ivDeletePic.setVisibility(View.VISIBLE);
        binding.tvPicNum.setText(getString(R.string.feedback_pic_num, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancel, is ignored and photoPath keeps its
        // previous value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPEN_CAMERA_REQUEST_CODE) {
                // From Android Q the content uri is resolved through GetImgFromAlbum; from N to P
                // the saved file path is used directly; below N the uri's encoded path serves as
                // the file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    photoPath = GetImgFromAlbum.getRealPathFromUri(this, uri);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoPath = String.valueOf(cameraSavePath);
                } else {
                    photoPath = uri.getEncodedPath();
                }
                LogUtils.d(this, "图片路径: " + photoPath);
                loadPic();
            } else if (requestCode == OPEN_PHOTO_REQUEST_CODE) {
                // Album picks resolve the returned uri with GetImgFromAlbum from Android Q and
                // with GetPhotoFromPhotoAlbum below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    photoPath = GetImgFromAlbum.getRealPathFromUri(this, data.getData());
                    loadPic();
                } else {
                    photoPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    loadPic();
                }
            }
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

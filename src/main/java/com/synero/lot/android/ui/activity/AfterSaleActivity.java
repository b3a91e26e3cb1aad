/*
 * Collects an after-sale request (oil before and after filling, oil added, a question, a day and
 * up to four photos) and passes it to AfterSaleVM, which checks and submits it. The view model
 * drives the screen through navigator callbacks: echoAfterSale fills the fields, clearData resets
 * them, and getAfterSaleFailure shows a prompt that closes the screen. commitSale, uploadPics and
 * selectDate are this screen's entry points for those actions. Photos come from the album or the
 * camera after a runtime permission. onActivityResult turns each result into a local file path,
 * and on Android 10 and later it does this by re-encoding the bitmap as a JPEG on an IO thread;
 * addPic then feeds an UploadPicAdapter that is built on the first photo. The camera Uri and
 * target file are kept in saved state so a result that arrives after the activity is recreated can
 * still be read.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityAfterSaleBinding;
import com.synero.lot.android.model.net.AfterSaleBean;
import com.synero.lot.android.navigator.AfterSaleNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.adapter.UploadPicAdapter;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.DateLimiter;
import com.synero.lot.android.ui.dialog.PromptDialog;
import com.synero.lot.android.ui.dialog.ShowPicDialog;
import com.synero.lot.android.utils.CameraUtils;
import com.synero.lot.android.utils.GetImgFromAlbum;
import com.synero.lot.android.utils.GetPhotoFromPhotoAlbum;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.AfterSaleVM;
import com.synero.lot.android.viewmodel.TitleVM;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as navigator for both the form's view model and the title bar, receives photo taps and
 * deletions from the picture list, and receives the chosen day from the date picker.
 */
public class AfterSaleActivity extends BaseActivity<ActivityAfterSaleBinding, AfterSaleVM> implements AfterSaleNav,
        TitleNav, UploadPicAdapter.OnPicClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Only assigned in getViewModel; onCreate dereferences it right after super.onCreate.
     */
    private AfterSaleVM viewModel;
    private ActivityAfterSaleBinding binding;

    /**
     * Used only as the limit shown in the counter text; nothing in this class truncates or rejects
     * longer input.
     */
    private static final int QUESTION_LENGTH = 100;
    /**
     * Request codes that onActivityResult uses to tell album results from camera results.
     */
    private static final int OPEN_PHOTO_REQUEST_CODE = 1000;
    private static final int OPEN_CAMERA_REQUEST_CODE = 1001;

    /**
     * File created just before the camera is launched; on Android 7 to 9 its path is what gets
     * added as the photo.
     */
    private File cameraSavePath;

    private UploadPicAdapter picAdapter;

    private RxPermissions rxPermissions;

    /**
     * Uri returned when the camera is launched; Android 10+ decodes the photo from it, and below
     * Android 7 its encoded path is added.
     */
    private Uri uri;

    private CameraDialog cameraDialog;

    private ShowPicDialog showPicDialog;

    /**
     * Kept only so onStop can dismiss an open picker.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera target so a photo taken while the activity was destroyed can
        // still be found in onActivityResult.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("camera_uri");
            cameraSavePath = (File) savedInstanceState.getSerializable("camera_save_path");
        }
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        // A separate title view model whose navigator is this activity, so the get* title
        // callbacks below decide what the title bar shows.
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.saleTitle.setTitleVM(titleVM);
        // Lets the view model read its input from the launching Intent; results come back through
        // the navigator callbacks.
        viewModel.initData(getIntent());
        // Must run after the binding is obtained, because the question watcher writes to binding
        // fields.
        initEvents();
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public AfterSaleVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(AfterSaleVM.class);
        return viewModel;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // Shows the loader with an empty message.
        showLoading("");
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * No action, matching the operate text being GONE.
     */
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
        return getString(R.string.after_sale);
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
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    /**
     * 提交售后申请
     */
    @Override
    public void commitSale() {
        String beforeAddOil = binding.beforeAddOilValue.getText().toString().trim();
        String afterAddOil = binding.afterAddOilValue.getText().toString().trim();
        String addOil = binding.addOilValue.getText().toString().trim();
        String question = binding.etSaleQuestion.getText().toString().trim();
        // The form only holds a day, so the current clock time is appended, giving "yyyy-MM-dd
        // HH:mm:ss" from the picked day and the moment of submission.
        String date = binding.timeValue.getText().toString().trim()
                + " "
                + TimeUtil.getTime(new Date(), "HH:mm:ss", Locale.ENGLISH);
        // Stops here when the view model's check fails, and any user message is left to
        // checkParams.
        if (!viewModel.checkParams(beforeAddOil, afterAddOil, addOil, question)) {
            return;
        }
        // A null adapter means no photo has ever been added, so null is passed instead of an empty
        // list.
        if (picAdapter == null) {
            viewModel.commitAfterSale(beforeAddOil, afterAddOil, date, addOil, question, null);
        } else {
            viewModel.commitAfterSale(beforeAddOil, afterAddOil, date, addOil, question, picAdapter.getPicPathList());
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadPics() {
        // A new dialog is created on every tap; the field keeps only the latest so onStop can
        // dismiss it.
        cameraDialog = CameraDialog.newInstance();
        cameraDialog.show(getSupportFragmentManager());
        cameraDialog.setOnCameraDialogListener(new CameraDialog.OnCameraDialogListener() {
            @Override
            public void openPhoto() {
                openPhotoAlbum();
            }

            @Override
            public void openCamera() {
                AfterSaleActivity.this.openCamera();
            }
        });
    }

    @Override
    public void echoAfterSale(AfterSaleBean afterSaleBean) {
        // Only the "before" field gets right gravity. The date always becomes today rather than
        // coming from the bean.
        binding.beforeAddOilValue.setText(String.valueOf(afterSaleBean.getBeforeOil()));
        binding.beforeAddOilValue.setGravity(Gravity.RIGHT);
        binding.afterAddOilValue.setText(String.valueOf(afterSaleBean.getAfterOil()));
        binding.addOilValue.setText(String.valueOf(afterSaleBean.getAddOil()));
        binding.timeValue.setText(TimeUtil.getTime(new Date(), "yyyy-MM-dd", Locale.ENGLISH));
    }

    @Override
    public void clearData() {
        // Resets the question counter to 0 of 100 and the photo count to 0. The oil fields keep
        // their values.
        binding.tvSaleQuestionLen.setText(getString(R.string.input_question_len, 0, QUESTION_LENGTH));
        binding.tvSalePicLen.setText(getString(R.string.after_sale_pic_num, 0));
        binding.etSaleQuestion.setText("");
        binding.addSalePic.setVisibility(View.VISIBLE);
        binding.timeValue.setText(TimeUtil.getTime(new Date(), "yyyy-MM-dd", Locale.ENGLISH));
        // The adapter is emptied, not discarded. hideAddPic then reads a size of 0, which shows
        // the add button again and refreshes the count.
        if (picAdapter != null) {
            picAdapter.clearData();
            hideAddPic();
        }
    }

    @Override
    public void selectDate() {
        // The picker opens on today's date, and DateLimiter decides which days can be chosen.
        Calendar calendar = Calendar.getInstance();
        datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setDateRangeLimiter(new DateLimiter());
        // The result arrives in onDateSet.
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void getAfterSaleFailure() {
        // Confirming the prompt calls back(), which finishes the activity.
        PromptDialog promptDialog = PromptDialog.newInstance(getString(R.string.warm_prompt),
                getString(R.string.after_sale_error));
        promptDialog.show(getSupportFragmentManager());
        promptDialog.setOnConfirmListener(new PromptDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                back();
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        binding.etSaleQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on every change. For example, 37 characters formats the
                // string with 37 and 100.
                binding.tvSaleQuestionLen.setText(getString(R.string.input_question_len, s.length(), QUESTION_LENGTH));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 添加图片
     */
    private void addPic(String picPath) {
        // Null or empty paths, for example an album path that could not be resolved, are silently
        // ignored.
        if (TextUtils.isEmpty(picPath)) {
            return;
        }
        if (picAdapter != null) {
            picAdapter.addPic(picPath);
        } else {
            // The first photo builds the adapter with a one-item list and a horizontal layout
            // manager; later photos only append.
            List<String> picList = new ArrayList<>();
            picList.add(picPath);
            picAdapter = new UploadPicAdapter(picList);
            picAdapter.setOnPicClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.salePicList.setLayoutManager(layoutManager);
            binding.salePicList.setAdapter(picAdapter);
        }
        // Called on both branches so the count and the add button follow every addition.
        hideAddPic();
    }

    /**
     * 隐藏添加图片按钮，并更新图片数量
     */
    private void hideAddPic() {
        // The add button is hidden only when the list holds exactly four paths, which caps
        // additions from the UI at four.
        if (picAdapter != null && picAdapter.getPicPathList().size() == 4) {
            binding.addSalePic.setVisibility(View.GONE);
        } else {
            binding.addSalePic.setVisibility(View.VISIBLE);
        }
        // A missing adapter counts as zero photos.
        if (picAdapter != null) {
            binding.tvSalePicLen.setText(getString(R.string.after_sale_pic_num, picAdapter.getPicPathList().size()));
        } else {
            binding.tvSalePicLen.setText(getString(R.string.after_sale_pic_num, 0));
        }
    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // Created lazily and shared with openCamera.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Android 13 and later needs READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE.
        rxPermissions.request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Granted permission opens the album under OPEN_PHOTO_REQUEST_CODE; denial
                        // only shows a toast.
                        if (aBoolean) {
                            CameraUtils.openPhotoAlbum(AfterSaleActivity.this, OPEN_PHOTO_REQUEST_CODE);
                        } else {
                            ToastUtils.show(AfterSaleActivity.this, R.string.limited_authority);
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

    /**
     * 打开相机
     */
    private void openCamera() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Only the camera permission is requested, because the photo is written to a file from
        // createImageFile and read back through the returned Uri.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    try {
                        // The target file is created before launch, and both fields are set before
                        // the camera returns so onSaveInstanceState can keep them. If either call
                        // throws, the exception is only logged and no photo is added.
                        cameraSavePath = CameraUtils.createImageFile(AfterSaleActivity.this);
                        uri = CameraUtils.openCamera(AfterSaleActivity.this, OPEN_CAMERA_REQUEST_CODE,
                                "com.quectel.crearoma.fileprovider", cameraSavePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(AfterSaleActivity.this, R.string.limited_authority);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == OPEN_CAMERA_REQUEST_CODE) {
                // On Android 10+ the photo is decoded through the content resolver on the calling
                // thread. The JPEG copy is written on an IO thread and addPic runs back on the
                // main thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Bitmap finalPhotoBmp = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                uri);
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                // The name is the current time to the second plus ".jpg", inside
                                // the app-specific Pictures directory.
                                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                                File root = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                if (!root.exists()) {
                                    root.mkdir();
                                }
                                File saveFile = new File(root, fileName);
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                                try {
                                    // Re-encodes at JPEG quality 90. The finally block closes the
                                    // stream even when compress or flush throws.
                                    finalPhotoBmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                                    bos.flush();
                                } finally {
                                    bos.close();
                                }
                                // Emits one path and nothing more; the main-thread consumer adds
                                // it, and any error is only printed.
                                emitter.onNext(saveFile.getAbsolutePath());
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String path) throws Exception {
                                        addPic(path);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On Android 7 to 9 the file the camera wrote into is used directly. Earlier
                    // versions use the path part of the Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addPic(String.valueOf(cameraSavePath));
                    } else {
                        addPic(uri.getEncodedPath());
                    }
                }

            } else if (requestCode == OPEN_PHOTO_REQUEST_CODE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The album's Uri is first resolved to a real path, which is parsed back into
                    // a Uri for decoding. The same JPEG copy as the camera branch follows.
                    Uri finalPhotoUri = Uri.parse(GetImgFromAlbum.getRealPathFromUri(this, data.getData()));
                    if (finalPhotoUri != null) {
                        try {
                            Bitmap finalPhotoBmp = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    finalPhotoUri);
                            Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
                                    File root = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    if (!root.exists()) {
                                        root.mkdir();
                                    }
                                    File saveFile = new File(root, fileName);
                                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(saveFile));
                                    try {
                                        finalPhotoBmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                                        bos.flush();
                                    } finally {
                                        bos.close();
                                    }
                                    System.out.println("bitmap file-qrcode:" + saveFile.getAbsolutePath());
                                    emitter.onNext(saveFile.getAbsolutePath());
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String path) throws Exception {
                                            addPic(path);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Before Android 10 the resolved file path is added as is; a null result is
                    // dropped by addPic.
                    addPic(GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData()));
                }
            }
        }
    }

    /**
     * 删除图片回调
     */
    @Override
    public void onDelete(String picPath, int position) {
        // Only reads the adapter's current list to refresh the add button and count; it never
        // touches the list itself.
        hideAddPic();
    }

    /**
     * 显示图片
     */
    @Override
    public void onShow(String picPath, int position) {
        // Kept in a field so onStop can dismiss it.
        showPicDialog = ShowPicDialog.newInstance(picPath);
        showPicDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate and uses the same keys.
        outState.putParcelable("camera_uri", uri);
        outState.putSerializable("camera_save_path", cameraSavePath);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes every open dialog when the screen stops and drops the references, so each is
        // rebuilt on next use.
        if (cameraDialog != null) {
            cameraDialog.dismiss();
            cameraDialog = null;
        }
        if (showPicDialog != null) {
            showPicDialog.dismiss();
            showPicDialog = null;
        }
        if (datePickerDialog != null) {
            // Uses the state-loss variant because the activity's state may already have been saved
            // by this point.
            datePickerDialog.dismissAllowingStateLoss();
            datePickerDialog = null;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Builds "year-MM-dd" by hand, adding 1 to the zero-based month and padding month and day
        // to two digits. For example, monthOfYear 2 and day 5 give "-03-05".
        StringBuilder date = new StringBuilder();
        date.append(year).append("-");
        if (monthOfYear + 1 < 10) {
            date.append("0");
        }
        date.append(monthOfYear + 1).append("-");
        if (dayOfMonth < 10) {
            date.append("0");
        }
        date.append(dayOfMonth);
        // Only the visible text changes; commitSale reads the day back from this field.
        binding.timeValue.setText(date.toString());
    }
}

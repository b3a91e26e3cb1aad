/*
 * Runs the account screen: it shows the user's avatar, nickname, email and app version, plus a
 * settings list whose rows open other activities or toggle preferences. UserInfoVM does the
 * loading and network work and calls back through the UserInfoNav methods here, such as
 * updateUserInfo, updateLocation and deleteUserBack. A TitleVM drives the title bar through the
 * TitleNav methods. Changing the avatar goes from a CameraDialog, through a runtime permission
 * request, to the camera or album app; the picture comes back in onActivityResult and is handed to
 * the view model for upload. The camera's target file and Uri are kept in fields and saved with
 * the instance state, so they survive if the activity is recreated while the camera app is in
 * front.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityUserInfoBinding;
import com.synero.lot.android.model.bean.SettingItem;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.navigator.UserInfoNav;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.ui.adapter.SetItemAdapter;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.CameraDialog;
import com.synero.lot.android.ui.dialog.ConfirmDialog;
import com.synero.lot.android.ui.dialog.InputDialog;
import com.synero.lot.android.ui.divider.HorizontalDividerItemDecoration;
import com.synero.lot.android.utils.CameraUtils;
import com.synero.lot.android.utils.GetImgFromAlbum;
import com.synero.lot.android.utils.GetPhotoFromPhotoAlbum;
import com.synero.lot.android.utils.LanguageUtils;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.TitleVM;
import com.synero.lot.android.viewmodel.UserInfoVM;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes three callback roles: UserInfoNav for the view model, SetItemAdapter.OnItemClickListener
 * for the settings rows, and TitleNav for the title bar.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoVM> implements UserInfoNav,
        SetItemAdapter.OnItemClickListener, TitleNav {

    /**
     * Assigned only in getViewModel, so getViewModel must have run before onCreate calls
     * setNavigator on it.
     */
    private UserInfoVM viewModel;

    private ActivityUserInfoBinding binding;

    /**
     * Row order is fixed in initItem, and the position numbers in onItemClick, onSwitchClick and
     * each updateItemInfo call depend on that order.
     */
    private List<SettingItem> itemList;

    private SetItemAdapter adapter;

    /**
     * Created in initData, or lazily in the camera and album handlers if it is still null.
     */
    private RxPermissions rxPermissions;

    /**
     * Held in a field so onStop can dismiss the nickname dialog.
     */
    private InputDialog inputDialog;

    /**
     * These request codes tell the results apart in onActivityResult, so each must stay distinct.
     */
    private static final int OPEN_CAMERA_REQUEST_CODE = 1;
    private static final int OPEN_PHOTO_REQUEST_CODE = 2;
    private static final int OPEN_MSG_CENTER_REQUEST_CODE = 3;
    private static final int BIND_MAIL = 4;
    /**
     * Set when the camera is launched and read back when its result arrives; cameraSavePath is the
     * file and uri is what CameraUtils.openCamera returned for it.
     */
    private File cameraSavePath;
    private Uri uri;
    private CameraDialog cameraDialog;
    private ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so a photo taken while the
        // activity was destroyed can still be found.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("camera_uri");
            cameraSavePath = (File) savedInstanceState.getSerializable("camera_save_path");
        }
        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        // A separate view model for the title bar; with this activity as its navigator, back and
        // operate presses come back here.
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.userTitle.setTitleVM(titleVM);
        // initData runs before initHttpInterface; initData builds the list and starts the
        // user-info request.
        initData();
        initHttpInterface();
    }

    private void initHttpInterface() {
        // Only users flagged as super in the shared preferences see the radio group that switches
        // between server endpoints.
        boolean superUser = SPUtils.getInstance("crearoma_sp").getBoolean("user_super", false);

        if (superUser) {
            binding.rg.setVisibility(View.VISIBLE);
            // Both buttons read the same stored value, so exactly one is checked. When nothing is
            // stored, the choice falls back to whether the device's country is China.
            binding.inRb.setChecked(SPUtils.getInstance("crearoma_sp").getBoolean("user_select_in", Utils.getLocalCountryIsChina()));
            binding.outRb.setChecked(!SPUtils.getInstance("crearoma_sp").getBoolean("user_select_in", Utils.getLocalCountryIsChina()));
            binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Stores true when in_rb is chosen, then rebuilds the HTTP client so later
                    // requests use the newly chosen setting.
                    SPUtils.getInstance("crearoma_sp").put("user_select_in", checkedId==R.id.in_rb);

                    HttpManager.getInstance().reBuildRetrofit(1,true);
                }
            });
        }
        else {
            // INVISIBLE rather than GONE keeps the group's space in the layout.
            binding.rg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The chosen area is stored as JSON under "AREA"; when nothing parses into an object,
        // regionVO is null and the location is left unchanged.
        String areaStr = NSharedPreferences.getInstance().get("AREA", "");
        Gson gson = new Gson();
        RegionVO regionVO = gson.fromJson(areaStr, RegionVO.class);
        if (regionVO != null) {
            // Done in onStart, which runs again when returning from LocationSecActivity, so a
            // newly picked area shows up without reloading the whole page.
            viewModel.changeLocation(regionVO);
        }
    }

    @Override
    public void updateUserConnect(String connect) {
        // An empty contact string hides the line; otherwise the text is shown after a fixed label.
        if (StringUtils.isEmpty(connect)) {
            binding.tvConnect.setVisibility(View.INVISIBLE);
        }
        else {
            binding.tvConnect.setVisibility(View.VISIBLE);
            binding.tvConnect.setText("联系我们："+connect);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; the keys must match there.
        outState.putParcelable("camera_uri", uri);
        outState.putSerializable("camera_save_path", cameraSavePath);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopped dialogs are dismissed and their fields cleared; later actions build new
        // instances.
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public int getBindingVariable() {
        return 56;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoVM getViewModel() {
        // ViewModelProvider returns the same UserInfoVM for this activity across configuration
        // changes, and this call also fills the field used everywhere else.
        viewModel = new ViewModelProvider(this).get(UserInfoVM.class);
        return viewModel;
    }

    private List<SettingItem> initItem() {
        try{
            // Maps the current locale's language code to a string resource through the view
            // model's map. If the code is not in the map, get returns null and unboxing it to int
            // throws; the catch then leaves the stored default_language as it was.
            String language = LanguageUtils.getSetLocale().getLanguage();
            viewModel.initMyMap();
            int stringId = viewModel.getLanMap().get(language);
            String lanName = getString(stringId);
            SPUtils.getInstance("crearoma_sp").put("default_language", lanName);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The rows are at positions 0 message center, 1 area, 2 change password, 3 language, 4
        // 24-hour switch, 5 feedback and 6 mailbox. For example, updateUserInfo writes the mailbox
        // label to position 6.
        itemList = new ArrayList<>();
        itemList.add(new SettingItem(2, R.mipmap.ic_message,
                R.string.message_center, getString(R.string.unread_msg_num, 0)));
        itemList.add(new SettingItem(2, R.mipmap.ic_location,
                R.string.area_location, ""));
        itemList.add(new SettingItem(1, R.mipmap.ic_password, R.string.change_pwd));
        itemList.add(new SettingItem(2, R.mipmap.ic_language,
                R.string.set_language, SPUtils.getInstance("crearoma_sp").getString("default_language", "")));
        // This row takes a boolean: the 24-hour setting, true when not stored. onSwitchClick
        // writes it back under the same key at position 4.
        itemList.add(new SettingItem(3, R.mipmap.ic_mine_time,
                R.string.hour_24, SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour", true)));
        itemList.add(new SettingItem(1, R.mipmap.ic_feedback, R.string.feedback));
        itemList.add(new SettingItem(2, R.mipmap.m_mail,
                R.string.mail_box, getString(R.string.unbind)));
        return itemList;
    }

    @Override
    public void updateUserInformation() {

    }

    private void initData() {
        // The null check makes the list, divider and adapter setup run only once, even if initData
        // is called again; the version text and user-info request below run on every call.
        if (adapter == null) {
            adapter = new SetItemAdapter(initItem());
            binding.rvUserInfo.setLayoutManager(new LinearLayoutManager(this));
            binding.rvUserInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .positionInsideItem(true).showLastDivider().colorResId(R.color.colorDivider)
                    .sizeResId(R.dimen.divider).build());
            binding.rvUserInfo.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
        }

        binding.tvVersion.setText(getString(R.string.app_version, Utils.getAppVersion()));

        // The result arrives asynchronously through updateUserInfo, which needs the adapter
        // created above.
        viewModel.getUserInfo();
    }

    @Override
    public void onItemClick(int position, SettingItem settingItem) {
        // Position 4 is missing here because the switch row reports through onSwitchClick instead.
        switch (position) {
            case 0:
                openMsgCenterPage();
                break;
            case 1:
                openLocationPage();
                break;
            case 2:
                openChangePwdPage();
                break;
            case 3:
                openLanguagePage();
                break;
            case 5:
                openFeedbackPage();
                break;
            case 6:
                // The current email goes to BindMailActivity only when it is non-empty, so the
                // mail page can tell a first binding from a change.
                String email = viewModel.getEmail();
                Intent intent = new Intent();

                if (!TextUtils.isEmpty(email)) {
                    intent.putExtra("mail", email);
                }

                LogUtils.e("aa,","当前语言环境：" + Utils.getLanguage());

                intent.setClass(this,BindMailActivity.class);
                // onActivityResult reloads the user info when the mail page returns OK.
                startActivityForResult(intent,BIND_MAIL);

                break;
        }
    }

    @Override
    public void onSwitchClick(int position, SettingItem settingItem, boolean isChecked) {
        // Only the 24-hour switch at position 4 is handled; other positions do nothing.
        switch (position) {
            case 4:
                SPUtils.getInstance("crearoma_sp").put("defalult_24_hour", isChecked);
                break;
        }
    }

    @Override
    public void updateUserInfo(UserInfoBean bean) {
        binding.tvEmail.setText(bean.getEmail());

        // An empty display name falls back to the account's user name.
        if (TextUtils.isEmpty(bean.getName())) {
            binding.tvNickName.setText(bean.getUserName());
        }else{
            binding.tvNickName.setText(bean.getName());
        }
        updateUserPic(bean.getAvatarUrl());

        // An empty area name leaves the location row as it was. updateLocation ignores its
        // argument and reads the view model's place name instead.
        if (!TextUtils.isEmpty(bean.getAreaName())) {
            updateLocation(bean.getAreaName());
        }
        updateUnreadNum(bean.getUnReadNum());

        // The mailbox row reads the unbind label when no email is set and the resetmail label
        // otherwise.
        String email = MyUtils.filterEmptyStr(bean.getEmail());
        if (TextUtils.isEmpty(email)) {
            adapter.updateItemInfo(6, getString(R.string.unbind));
            bindMail = true;
        }else{
            adapter.updateItemInfo(6, getString(R.string.resetmail));
            bindMail = true;
        }
    }

    @Override
    public void changeNickName() {
        //拦截快速点击事件
        if (Utils.isFastClick(binding.tvNickName.getId())) {
            return;
        }
        String nickname = binding.tvNickName.getText().toString().trim();
        inputDialog = InputDialog.newInstance(getString(R.string.change_nickname), getString(R.string.pls_input_new_nickname), nickname, 40);
        inputDialog.show(getSupportFragmentManager());
        inputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {

            @Override
            public void onConfirm(String content) {
                // An empty entry keeps the dialog open and shows a toast; only non-empty text
                // closes it and goes to the view model.
                if (!TextUtils.isEmpty(content)) {
                    inputDialog.dismiss();
                    viewModel.changeNickname(content);
                }
                else {
                    ToastUtils.show(UserInfoActivity.this, R.string.pls_input_new_nickname);
                }
            }
        });
    }

    @Override
    public void changeUserPic() {
        //拦截快速点击事件
        if (Utils.isFastClick(binding.ivUserHead.getId())) {
            return;
        }

        cameraDialog = CameraDialog.newInstance();
        cameraDialog.show(getSupportFragmentManager());
        cameraDialog.setOnCameraDialogListener(new CameraDialog.OnCameraDialogListener() {

            @Override
            public void openCamera() {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(UserInfoActivity.this);
                }
                // With the MyApplication package flag set, a missing permission first shows a
                // prompt, and the system request is made only after the user confirms it. If the
                // permission is already granted, the camera opens at once. Without the flag, the
                // system request is made directly.
                if (MyApplication.HUAWEI_PACK){
                    if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt),getString(R.string.request_camera_pic_tips));
                        confirmDialog.show(getSupportFragmentManager());
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Boolean granted) {
                                        if (granted) {
                                            try {
                                                // A new image file is created before the camera
                                                // opens, and both the file and the returned Uri are
                                                // kept for onActivityResult. If createImageFile
                                                // throws, the camera is not started and the fields
                                                // keep their old values.
                                                cameraSavePath = CameraUtils.createImageFile(UserInfoActivity.this);
                                                uri = CameraUtils.openCamera(UserInfoActivity.this, OPEN_CAMERA_REQUEST_CODE,
                                                        "com.quectel.crearoma.fileprovider", cameraSavePath);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // A denied permission only shows a toast; the dialog
                                            // flow ends there.
                                            ToastUtils.show(UserInfoActivity.this, R.string.limited_authority);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        try {
                            cameraSavePath = CameraUtils.createImageFile(UserInfoActivity.this);
                            uri = CameraUtils.openCamera(UserInfoActivity.this, OPEN_CAMERA_REQUEST_CODE,
                                    "com.quectel.crearoma.fileprovider", cameraSavePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                try {
                                    cameraSavePath = CameraUtils.createImageFile(UserInfoActivity.this);
                                    uri = CameraUtils.openCamera(UserInfoActivity.this, OPEN_CAMERA_REQUEST_CODE,
                                            "com.quectel.crearoma.fileprovider", cameraSavePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show(UserInfoActivity.this, R.string.limited_authority);
                            }
                        }
                    });
                }

            }

            @Override
            public void openPhoto() {
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(UserInfoActivity.this);
                }
                if (MyApplication.HUAWEI_PACK){
                    // Android 13 (TIRAMISU) and later use the READ_MEDIA_IMAGES permission for
                    // gallery access; older versions use READ_EXTERNAL_STORAGE. The same choice is
                    // repeated inside each branch.
                    String readImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    if (!rxPermissions.isGranted(readImage)) {
                        confirmDialog = ConfirmDialog.newInstance(getString(R.string.warm_prompt),getString(R.string.request_camera_pic_tips));
                        confirmDialog.show(getSupportFragmentManager());
                        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                String readImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                                rxPermissions.request(readImage).subscribe(new Observer<Boolean>() {

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean granted) {
                                        if (granted) {
                                            // The album result comes back with
                                            // OPEN_PHOTO_REQUEST_CODE and is handled in
                                            // onActivityResult.
                                            CameraUtils.openPhotoAlbum(UserInfoActivity.this, OPEN_PHOTO_REQUEST_CODE);
                                        } else {
                                            ToastUtils.show(UserInfoActivity.this, R.string.limited_authority);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    else {
                        CameraUtils.openPhotoAlbum(UserInfoActivity.this, OPEN_PHOTO_REQUEST_CODE);
                    }
                }
                else {
                    String readImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                    rxPermissions.request(readImage).subscribe(new Observer<Boolean>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                CameraUtils.openPhotoAlbum(UserInfoActivity.this, OPEN_PHOTO_REQUEST_CODE);
                            } else {
                                ToastUtils.show(UserInfoActivity.this, R.string.limited_authority);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void openLocationPage() {
        Intent intent = new Intent();
        // The continent bean and place name are added to the intent only when present, so
        // LocationSecActivity opens with the current selection if there is one.
        ContinentVO continentVO = viewModel.generateBean();
        if (continentVO != null) {
            intent.putExtra("bean", continentVO);
        }
        String location = viewModel.getPlaceName();
        if (!TextUtils.isEmpty(location)) {
            intent.putExtra("mContent", location);
        }
        intent.setClass(this, LocationSecActivity.class);
        startActivity(intent);
    }

    @Override
    public void openChangePwdPage() {
        Intent intent = new Intent();
        intent.setClass(this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void openLanguagePage() {
        Intent intent = new Intent();
        intent.setClass(this, SwitchLanguageActivity.class);
        startActivity(intent);
    }

    @Override
    public void openFeedbackPage() {
        Intent intent = new Intent();
        intent.setClass(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateLocation(String area) {
        if (adapter != null) {
            // The row shows viewModel.getPlaceName(), not the area parameter, and does nothing
            // before the adapter exists.
            String showLocation = viewModel.getPlaceName();
            adapter.updateItemInfo(1, showLocation);
        }
    }

    @Override
    public void updateUnreadNum(int unReadNum) {
        if (adapter != null) {
            // Formats the count into the unread-messages string for row 0.
            adapter.updateItemInfo(0, getString(R.string.unread_msg_num, unReadNum));
        }
    }

    @Override
    public void updateUserPic(String url) {
        // An empty URL keeps whatever image is already shown; a failed load falls back to the
        // default head icon.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).error(R.mipmap.ic_user_head).into(binding.ivUserHead);
        }
    }

    @Override
    public void openMsgCenterPage() {
        Intent intent = new Intent();
        intent.setClass(this, MessageCenterActivity.class);
        // Started for a result so the unread count can be refreshed on return, since reading
        // messages changes it.
        startActivityForResult(intent, OPEN_MSG_CENTER_REQUEST_CODE);
    }

    @Override
    public void loginOut() {
        // Nothing happens until the user confirms logging out in the dialog.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.login_out), getString(R.string.confirm_login_out));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {
                // Clears the stored user, finishes every tracked activity, resets the third-party
                // login style to -1, then starts MainActivity. The start is issued from this
                // activity even though it is finishing.
                UserConfig.getInstance().clear();
                ActivityManager.getInstance().finishAllActivity();
                NSharedPreferences.getInstance().update("third_login_style", -1);
                Intent intent = new Intent();
                intent.setClass(UserInfoActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void connectUs() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // The base loading indicator is shown with an empty message.
        super.showLoading("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera or album does not
        // trigger an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case OPEN_CAMERA_REQUEST_CODE:
                    // On Android 10 (Q) and later, the photo is read as a Bitmap through the
                    // content resolver from the saved Uri and uploaded with uploadUserPic2.
                    // Earlier versions upload by path: the saved file on N and later, or the Uri's
                    // encoded path before N.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 拿到Uri对象去更新头像
                        if (uri != null) {
                            try {
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                viewModel.uploadUserPic2(bitmap, this);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 此处传入cameraSavePath
                            String path = String.valueOf(cameraSavePath);
                            viewModel.uploadUserPic(path);
                        } else {
                            // 此处传入Uri的encodedPath
                            String path = uri.getEncodedPath();
                            viewModel.uploadUserPic(path);
                        }

                    }
                    break;
                case OPEN_PHOTO_REQUEST_CODE:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // This local uri hides the field, so picking from the album does not
                        // overwrite the camera target kept for the camera flow.
                        Uri uri;
                        // The album result is turned into a path and then parsed as a Uri; a null
                        // path means nothing is uploaded.
                        String realPathFromUri = GetImgFromAlbum.getRealPathFromUri(this, data.getData());
                        if (realPathFromUri != null) {
                            uri = Uri.parse(realPathFromUri);
                            if (uri != null) {
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                    viewModel.uploadUserPic2(bitmap, this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Before Q the resolved file path goes straight to the path-based upload.
                        String path = GetPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                        viewModel.uploadUserPic(path);
                    }
                    break;
                case OPEN_MSG_CENTER_REQUEST_CODE:
                    // Reloads user info so the unread count reflects messages read in the message
                    // center.
                    viewModel.getUserInfo();
                    break;

                case BIND_MAIL:
                    System.out.println("BIND_MAIL");
                    // Reloads user info so the new email and the mailbox row label appear.
                    viewModel.getUserInfo();
                    break;
            }
        }
    }

    /**
     * Set in updateUserInfo to true in both branches.
     */
    boolean bindMail = true;

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.person_infor);
    }

    @Override
    public int getTitleTextAlignment() {
        return 0;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getOperateTextVisible() {
        // The title's operate text, account cancellation, appears only when the MyApplication
        // package flag is set.
        return MyApplication.HUAWEI_PACK?View.VISIBLE:View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return getString(R.string.cancel_account);
    }

    @Override
    public void operate() {
        // Confirming calls viewModel.deleteUser; the view model reports success through
        // deleteUserBack.
        confirmDialog = ConfirmDialog.newInstance(getString(R.string.cancel_account), getString(R.string.cancel_account_tip));
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setOnConfirmListener(()->viewModel.deleteUser());
    }

    @Override
    public int getAddVisible() { return View.GONE; }

    @Override
    public int getAddImageRes() { return 0; }

    @Override
    public void deleteUserBack() {
        // Runs the same cleanup and restart as a confirmed logout, once the account has been
        // deleted.
        UserConfig.getInstance().clear();
        ActivityManager.getInstance().finishAllActivity();
        NSharedPreferences.getInstance().update("third_login_style", -1);
        Intent intent = new Intent();
        intent.setClass(UserInfoActivity.this, MainActivity.class);
        startActivity(intent);
    }
}

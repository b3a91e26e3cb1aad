/*
 * Backs the user profile screen. getUserInfo fetches the current user through HttpManager, caches
 * it in userInfo, and passes it to the navigator and UserConfig. Nickname and location edits build
 * a full UpdateUserInfoBean from that cache plus the changed field, send it, and on success call
 * getUserInfo again so everything refreshes. Location is exchanged through the NSharedPreferences
 * keys CONTINENT, COUNTRY and AREA: processStore writes them after each fetch, and changeLocation
 * reads continent and country back. Picture uploads compress the image on an io thread before
 * calling the upload endpoint, and each request drives the navigator's loading indicator while a
 * navigator is attached.
 */
package com.synero.lot.android.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.ContinentVO;
import com.synero.lot.android.model.net.CountryVO;
import com.synero.lot.android.model.net.RegionVO;
import com.synero.lot.android.model.net.UpdateUserInfoBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.navigator.UserInfoNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.activity.UserInfoActivity;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.BitmapUtil;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UserInfoVM extends BaseViewModel<UserInfoNav> {
    /**
     * Stays null until the first successful getUserInfo. connectUs, getEmail, generateBean,
     * changeNickname and changeLocation all check it and return early or fall back when it is
     * null.
     */
    private UserInfoBean userInfo;

    /**
     * Maps a language code to its display string resource id. The map is empty until initMyMap
     * fills it.
     */
    private HashMap<String, Integer> lanMap = new HashMap<>();

    public void nicknameClick() {
        getNavigator().changeNickName();
    }

    public void initMyMap() {
        // Clearing first drops any entries a caller added through the map returned by getLanMap,
        // so afterwards the map holds exactly these six codes.
        lanMap.clear();
        lanMap.put("zh", R.string.language_cn);
        lanMap.put("en", R.string.language_en);
        lanMap.put("es", R.string.language_es);
        lanMap.put("ar", R.string.language_ar);
        lanMap.put("ru", R.string.language_ru);
        lanMap.put("fr", R.string.language_fr);
    }

    /**
     * Returns the live field rather than a copy, so a caller's changes alter this view model's
     * map.
     */
    public HashMap<String, Integer> getLanMap() {
        return lanMap;
    }

    public void userPicClick() {
        getNavigator().changeUserPic();
    }

    public void loginOutClick() {
        getNavigator().loginOut();
    }
    public void connectUs(){
        if (userInfo == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // cast below requires the attached navigator to be a UserInfoActivity, otherwise it throws
        // ClassCastException.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + userInfo.showPhone));
        ((UserInfoActivity) getNavigator()).startActivity(intent);
    }

    public String getEmail() {
        if (userInfo != null) {
            return userInfo.getEmail();
        }
        // Returns an empty string instead of null when no user is loaded, so callers can display
        // the result directly.
        return "";
    }

    /**
     * Copies only the continent part of the cached user, turning the numeric id into a string.
     * Returns null when no user is loaded.
     */
    public ContinentVO generateBean() {
        if (userInfo != null) {
            ContinentVO continentVO = new ContinentVO();
            continentVO.setContinentId(String.valueOf(userInfo.getContinentId()));
            continentVO.setContinentName(userInfo.getContinentName());
            return continentVO;
        }
        return null;
    }

    public String getPlaceName() {
        // Joins the three names with single spaces, so continent "A", country "B" and area "C"
        // give "A B C". It expects userInfo to be loaded.
        return userInfo.getContinentName() + " " + userInfo.getCountryName() + " " + userInfo.getAreaName();
    }

    /**
     * Requests the user stored in UserConfig, with names in the current app language.
     */
    public void getUserInfo() {
        long userId = UserConfig.getInstance().getUserId();
        String language = Utils.getLanguage();
        HttpManager.getInstance().getUserInfo(userId, language, new BaseObserver<UserInfoBean>(new ResponseCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // When the screen has detached, the response is dropped entirely, and userInfo,
                // UserConfig and the stored location keep their old values.
                if (getNavigator() != null) {
                    // Runs before anything reads the bean, so every consumer below sees its
                    // effect.
                    userInfoBean.processMailPhone();
                    userInfo = userInfoBean;
                    getNavigator().updateUserInfo(userInfoBean);
                    UserConfig.getInstance().setCurrentUser(userInfoBean);
                    getNavigator().updateUserConnect(userInfo.showPhone);
                    getNavigator().updateUserInformation();

                    if(userInfoBean!=null){
                        // Persists the location so that a later changeLocation can read continent
                        // and country back.
                        processStore(userInfoBean);
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Uses the application context, so the error toast still shows without an attached
                // navigator.
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Every field except the name is copied from the cached user, so the update request resends
     * the unchanged values alongside the new nickname.
     */
    public void changeNickname(String nickName) {
        if (userInfo == null) {
            ToastUtils.show(Utils.getApplication(), R.string.pls_login_first);
            return;
        }
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setAreaId(userInfo.getAreaId());
        updateUserInfoBean.setContinentId(userInfo.getContinentId());
        updateUserInfoBean.setCountryId(userInfo.getCountryId());
        updateUserInfoBean.setEmail(userInfo.getEmail());
        updateUserInfoBean.setName(nickName);
        updateUserInfoBean.setPhone(userInfo.getMobile());
        updateUserInfoBean.setUserName(userInfo.getUserName());
        HttpManager.getInstance().updateUserInfo(userInfo.getUserId(), updateUserInfoBean, new BaseObserver(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(Utils.getApplication(), R.string.update_success);
                // Fetches again so that userInfo, UserConfig and the screen all show the new name.
                getUserInfo();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * The area comes from the argument. Continent and country come from the JSON that processStore
     * stored, and the email comes from the email_query_infor preference. The ids are stored as
     * strings and parsed here; Long.parseLong throws NumberFormatException on non-numeric text.
     */
    public void changeLocation(RegionVO regionVO) {
        if (userInfo == null) {
            return;
        }
        String continentJson = NSharedPreferences.getInstance().get("CONTINENT", "");
        ContinentVO continentVO = new Gson().fromJson(continentJson, ContinentVO.class);
        String countryJson = NSharedPreferences.getInstance().get("COUNTRY", "");
        CountryVO countryVO = new Gson().fromJson(countryJson, CountryVO.class);
        UpdateUserInfoBean updateUserInfoBean = new UpdateUserInfoBean();
        updateUserInfoBean.setAreaId(Long.parseLong(regionVO.getAreaId()));
        updateUserInfoBean.setContinentId(Long.parseLong(continentVO.getContinentId()));
        updateUserInfoBean.setCountryId(Long.parseLong(countryVO.getCountryId()));
        updateUserInfoBean.setEmail(NSharedPreferences.getInstance().get("email_query_infor",""));
        updateUserInfoBean.setName(userInfo.getName());
        updateUserInfoBean.setPhone(userInfo.getMobile());
        updateUserInfoBean.setUserName(userInfo.getUserName());
        HttpManager.getInstance().updateUserInfo(userInfo.getUserId(), updateUserInfoBean, new BaseObserver(new ResponseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (getNavigator() != null) {
                    // Clears the selection held in UserConfig before fetching again. Both steps
                    // happen only while a navigator is attached.
                    UserConfig.getInstance().clearSelect();
                    getUserInfo();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtils.show(Utils.getApplication(), errorMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    public void uploadUserPic(String picPath) {
        // Compresses on the io scheduler. With no observeOn, the consumer and therefore the upload
        // call also run on that io thread. A compression error reaches only the Throwable
        // consumer, which prints it without a toast.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String filter = BitmapUtil.compressImage(picPath);
                e.onNext(filter);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String filePath) throws Exception {
                HttpManager.getInstance().uploadUserPic(UserConfig.getInstance().getUserId(), filePath, new BaseObserver<String>(new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (getNavigator() != null) {
                            // The string returned by the server is handed to the navigator to show
                            // the new picture.
                            getNavigator().updateUserPic(s);
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                }));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * 删除账号
     */
    public void deleteUser(){
        // Unlike the other requests, a failure here only hides the loading indicator and shows no
        // message.
        HttpManager.getInstance().deleteUser(new BaseObserver<String>(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (getNavigator() != null) {
                    getNavigator().deleteUserBack();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if (getNavigator()!=null){
                    getNavigator().hideLoading();
                }
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator()!=null){
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {
                if (getNavigator()!=null){
                    getNavigator().hideLoading();
                }
            }
        }));
    }

    /**
     * Shared between the subscribe step and the success callback. It holds the last file written
     * by uploadUserPic2.
     */
    File tempFile = null;
    /**
     * Saves the bitmap to a file, compresses that file, then uploads the compressed path. The file
     * is named with a .png suffix but written as JPEG at quality 90.
     */
    public void uploadUserPic2(Bitmap bitmap,Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // 自己创建用来保存拍照的图片的文件
                String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                name = name + ".png";
                File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if(!externalFilesDir.exists()){
                    externalFilesDir.mkdir();
                }
                tempFile = new File(externalFilesDir,name);
                // The finally block closes the stream even when compress or flush throws.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }

                String filter = BitmapUtil.compressImage(tempFile.getAbsolutePath());
                e.onNext(filter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String filePath) throws Exception {
                HttpManager.getInstance().uploadUserPic(UserConfig.getInstance().getUserId(), filePath, new BaseObserver<String>(new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (getNavigator() != null) {
                            getNavigator().updateUserPic(s);
                            // The temporary file is deleted only after a successful upload while a
                            // navigator is attached. After a failure it stays on disk.
                            if(tempFile.exists()){
                                tempFile.delete();
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        ToastUtils.show(Utils.getApplication(), errorMsg);
                    }
                }, new ProgressListener() {
                    @Override
                    public void startProgress() {
                        if (getNavigator() != null) {
                            getNavigator().showLoading();
                        }
                    }

                    @Override
                    public void cancelProgress() {
                        if (getNavigator() != null) {
                            getNavigator().hideLoading();
                        }
                    }
                }));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * Converts the numeric ids to strings and overwrites the three preference entries with Gson
     * JSON of the continent, country and area objects.
     */
    private void processStore(UserInfoBean userInfoBean) {
        CountryVO countryVO = new CountryVO();
        countryVO.setCountryId(String.valueOf(userInfoBean.getCountryId()));
        countryVO.setCountryName(userInfoBean.getCountryName());

        RegionVO areaVO = new RegionVO();
        areaVO.setAreaId(String.valueOf(userInfoBean.getAreaId()));
        areaVO.setAreaName(userInfoBean.getAreaName());

        ContinentVO continentVO = new ContinentVO();
        continentVO.setContinentId(String.valueOf(userInfoBean.getContinentId()));
        continentVO.setContinentName(userInfoBean.getContinentName());

        NSharedPreferences.getInstance().update("CONTINENT", new Gson().toJson(continentVO));
        NSharedPreferences.getInstance().update("COUNTRY", new Gson().toJson(countryVO));
        NSharedPreferences.getInstance().update("AREA", new Gson().toJson(areaVO));
    }

}

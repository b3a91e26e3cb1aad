/*
 * Drives the feedback screen: click handlers forward to the navigator, checkParam validates the
 * question, and commitFeedback uploads the question with a screenshot path. On Android Q and later
 * the path is parsed as a Uri and the image is read through the content resolver on an IO thread.
 * It is saved as a timestamped JPEG in the app's external pictures directory, and the upload then
 * starts on the main thread with that file's path. The copy is deleted after a successful upload.
 * On older versions the caller's path is uploaded unchanged. Success toasts and clears the form
 * through the navigator, and failure toasts the server message.
 */
package com.synero.lot.android.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.navigator.FeedbackNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackVM extends BaseViewModel<FeedbackNav> {

    //问题提交截图
    public void picClick() {
        getNavigator().uploadPic();
    }

    //确定点击
    public void confirmClick(){
        getNavigator().confirm();
    }

    //删除截图
    public void deletePicClick(){
        getNavigator().deletePic();
    }

    /**
     * Requires at least 10 characters; a 9-character question fails with a hint toast. Callers
     * should check this before commitFeedback, which passes question.substring(0, 4) as a separate
     * argument.
     */
    public boolean checkParam(String question) {
        if (TextUtils.isEmpty(question) || question.length() < 10) {
            ToastUtils.show(Utils.getApplication(), R.string.question_input_tips);
            return false;
        }
        return true;
    }


    /**
     * 反馈问题
     *
     * @param question 问题
     * @param picPath  问题截图
     */
    public void commitFeedback(String question, String picPath) {
        // On Android Q and later picPath is treated as a Uri, read through the content resolver
        // and copied into a file under the app's own storage before upload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Bitmap bitmap = null;
                    Uri uri = Uri.parse(picPath);
                    if (uri != null) {
                        // An IOException is only logged and leaves bitmap null; the compress call
                        // below then throws, the Throwable consumer logs it, and no upload is
                        // sent.
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(Utils
                                    .getApplication().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Names the file by the current time to the second in the yyyyMMdd_HHmmss
                    // pattern, with no extension.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    String fileName = format.format(new Date());
                    File dir = Utils.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // mkdir creates only this last directory level, not missing parents.
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    File file = new File(dir, fileName);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    // written marks a finished write; if compress or flush throws, the finally
                    // block closes the stream and deletes the partial file before the exception
                    // propagates to the error consumer.
                    boolean written = false;
                    try {
                        // JPEG quality 90 on a 0 to 100 scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                        bos.flush();
                        written = true;
                    } finally {
                        bos.close();
                        if (!written) {
                            file.delete();
                        }
                    }
                    System.out.println("bitmap file-feedback:" + file.getAbsolutePath());
                    // A single path is emitted and onComplete is never called; that one emission
                    // is enough to start the upload in the consumer.
                    emitter.onNext(file.getAbsolutePath());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String imagePath) throws Exception {
                    // Runs on the main thread after the copy is written; substring(0, 4) needs at
                    // least 4 characters, which checkParam's 10-character minimum covers when it
                    // is called first.
                    HttpManager.getInstance().commitFeedback(UserConfig.getInstance().getUserId(), question.substring(0, 4), question, imagePath, new BaseObserver<>(new ResponseCallBack() {
                        @Override
                        public void onSuccess(Object content) {
                            ToastUtils.show(Utils.getApplication(), R.string.commit_success);
                            getNavigator().clearData();
                            //删除
                            File file = new File(imagePath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {
                            ToastUtils.show(Utils.getApplication(), errMsg);
                        }
                    }, new ProgressListener() {
                        @Override
                        public void startProgress() {
                            getNavigator().showLoading();
                        }

                        @Override
                        public void cancelProgress() {
                            getNavigator().hideLoading();
                        }
                    }));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Image read or copy errors are only logged: the user gets no toast, and no
                    // loading indicator was ever shown.
                    throwable.printStackTrace();
                }
            });
        } else {
            // Below Android Q the caller's path is uploaded directly, with no copy made and
            // nothing deleted afterwards.
            HttpManager.getInstance().commitFeedback(UserConfig.getInstance().getUserId(), question.substring(0, 4), question, picPath, new BaseObserver<>(new ResponseCallBack() {
                @Override
                public void onSuccess(Object content) {
                    ToastUtils.show(Utils.getApplication(), R.string.commit_success);
                    getNavigator().clearData();
                }

                @Override
                public void onFault(int errCode, String errMsg) {
                    ToastUtils.show(Utils.getApplication(), errMsg);
                }
            }, new ProgressListener() {
                @Override
                public void startProgress() {
                    getNavigator().showLoading();
                }

                @Override
                public void cancelProgress() {
                    getNavigator().hideLoading();
                }
            }));
        }
    }
}

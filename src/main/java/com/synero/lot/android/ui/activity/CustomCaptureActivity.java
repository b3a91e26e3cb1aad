/*
 * Hosts a CaptureManager-driven barcode scanner view and adds a torch toggle and QR decoding from
 * an album image. onCreate applies the language, builds the views, hands the intent and saved
 * state to CaptureManager and starts decoding; lifecycle, permission-result and saved-state calls
 * are forwarded to the manager. The album button asks for the image-read permission that fits the
 * SDK level and opens the album with request code 1000. onActivityResult turns the picked image
 * into a file path, on SDK 29 and later by first writing the bitmap to the app's pictures folder.
 * It then runs scanningImage on a worker thread and either finishes with a CaptureManager result
 * intent or shows an error toast.
 */
package com.synero.lot.android.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.synero.lot.android.R;
import com.synero.lot.android.rxpermissions.RxPermissions;
import com.synero.lot.android.utils.CameraUtils;
import com.synero.lot.android.utils.GetImgFromAlbum;
import com.synero.lot.android.utils.GetPhotoFromPhotoAlbum;
import com.synero.lot.android.utils.LanguageUtils;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class CustomCaptureActivity extends AppCompatActivity {

    /**
     * Torch state, false at start and flipped only by switchFlashlight.
     */
    private boolean lightSwitch;
    private DecoratedBarcodeView mBarcodeView;
    private ImageView lightPic;
    private ImageView albumPic;
    private CaptureManager mCaptureManager;
    private LinearLayout linearBack;

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 24 and later the base context is replaced with one carrying the app's chosen
        // language.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            super.attachBaseContext(LanguageUtils.updateResources(newBase));
        } else {
            super.attachBaseContext(newBase);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LanguageUtils.initLanguage(this);

        setContentView(R.layout.activity_custom_capture);
        // 透明状态栏
        initWindow();
        initViews();
        // Created after initViews because it needs the barcode view found there.
        mCaptureManager = new CaptureManager(this, mBarcodeView);

        // Reads the scan options from the intent and any saved state, then starts live decoding; a
        // camera result is returned by CaptureManager itself.
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
        initEvents();
        MyUtils.addStatusBarView(this);
    }
    /**
     * 设置透明状态栏
     */
    private void initWindow() {
        // Adds the translucent status bar flag to the existing window flags; addStatusBarView is
        // called at the end of onCreate.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    /**
     * 初始化相关的view对象
     */
    private void initViews() {
        mBarcodeView = findViewById(R.id.zxing_barcode_scanner);
        lightPic = findViewById(R.id.iv_scanner_light);
        albumPic = findViewById(R.id.iv_scanner_album);
        // Devices without a camera flash get no torch button, so switchFlashlight is never reached
        // there.
        if (!hasFlash()) {
            lightPic.setVisibility(View.GONE);
        }
        linearBack=findViewById(R.id.linearBack);
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 初始化事件
     */
    private void initEvents() {
        albumPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册获取图片
                RxPermissions rxPermissions = new RxPermissions(CustomCaptureActivity.this);
                String permission;
                // SDK 33 and later use READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                }

                rxPermissions.request(permission).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Request code 1000 must match the check in onActivityResult.
                            CameraUtils.openPhotoAlbum(CustomCaptureActivity.this, 1000);
                        } else {
                            // When the permission is denied only a toast is shown and the album is
                            // not opened.
                            ToastUtils.show(CustomCaptureActivity.this, R.string.limited_authority);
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
        });

        lightPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判断是否打开了闪光灯
                switchFlashlight();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded to CaptureManager, which handles the camera permission it requested.
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; the default handling runs only when the view does
        // not consume it.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1000 are handled; everything else is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (Build.VERSION.SDK_INT >= 29) {
                    // On SDK 29 and later the resolved path is parsed to a Uri and loaded as a
                    // bitmap through the content resolver before a copy is written to a file.
                    Uri path = Uri.parse(GetImgFromAlbum.getRealPathFromUri(CustomCaptureActivity.this, data.getData()));
                    if (path != null) {
                        final Bitmap finalPhotoBmp;
                        try {
                            finalPhotoBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                            // The file write runs on the io scheduler and emits the absolute path;
                            // the subscriber then decodes on a separate thread.
                            Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    // The name uses the yyyyMMdd_HHmmss pattern of the current
                                    // time, and the bitmap is compressed as JPEG at quality 90.
                                    String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
                                    File photoFile = null;
                                    BufferedOutputStream bufferedOutputStream = null;
                                    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    // The pictures folder is created when it does not exist yet.
                                    if (!dir.exists()) {
                                        dir.mkdir();
                                    }

                                    photoFile = new File(dir, fileName);
                                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(photoFile));
                                    finalPhotoBmp.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                                    bufferedOutputStream.flush();
                                    bufferedOutputStream.close();
                                    System.out.println("bitmap file-qrcode:" + photoFile.getAbsolutePath());
                                    emitter.onNext(photoFile.getAbsolutePath());
                                }
                            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String filePath) throws Exception {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Result result = scanningImage(filePath);
                                            if (result == null) {
                                                // The toast is shown from a worker thread, so a
                                                // Looper is prepared there; Looper.loop then keeps
                                                // that thread running.
                                                Looper.prepare();

                                                ToastUtils.show(CustomCaptureActivity.this, R.string.qr_code_content_error);
                                                Looper.loop();
                                            } else {
                                                // 数据返回

                                                Intent intentResult = CaptureManager.resultIntent(new BarcodeResult(result, null), null);
                                                setResult(RESULT_OK, intentResult);
                                                finish();



                                            }


                                        }
                                    }).start();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Failures while writing the file are only printed; no toast
                                    // is shown for them.
                                    throwable.printStackTrace();
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Below SDK 29 the album path is decoded directly with no copy.
                    final String photoPath = GetPhotoFromPhotoAlbum.getRealPathFromUri(CustomCaptureActivity.this, data.getData());

                    // 子线程中解析二维码
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Result result = scanningImage(photoPath);
                            if (result == null) {
                                Looper.prepare();
                                ToastUtils.show(CustomCaptureActivity.this, R.string.qr_code_content_error);
                                Looper.loop();
                            } else {
                                // 数据返回
                                Intent intentResult = CaptureManager.resultIntent(new BarcodeResult(result, null), null);
                                setResult(RESULT_OK, intentResult);
                                finish();
                            }
                        }
                    }).start();
                }

            }
        }
    }


    /**
     * Decodes only QR codes. Returns null for an empty path or a file that is no image, or when no
     * code is found or it fails its format or checksum check.
     */
    protected Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // 设置二维码内容的编码
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        // Tells the decoder to read the code's text as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();

        // 先获取原大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales the image to roughly 200 pixels high: height 1000 gives 5, which the decoder
        // rounds down to 4, so 1000x800 loads as 250x200. Heights under 200 give 0, which becomes
        // 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);
        if (scanBitmap == null) {
            return null;
        }

        // One ARGB int per pixel, width times height entries.
        int[] intArray = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        //copy pixel data from the Bitmap into the 'intArray' array
        scanBitmap.getPixels(intArray, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());

        // Converts the pixels to luminance, and HybridBinarizer thresholds them into the black and
        // white matrix the QR reader needs.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), intArray);
        // 转换为二进制比特图
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        Result result;

        try {
            // 开始解码
            result = reader.decode(bitmap, hints);
        } catch (NotFoundException | FormatException | ChecksumException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * 判断设备是否支持闪光灯
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 开关闪光灯
     */
    public void switchFlashlight() {
        // Switches the torch to the opposite state and shows the icon for the new state before
        // flipping lightSwitch.
        if (lightSwitch) {
            mBarcodeView.setTorchOff();
            lightPic.setImageResource(R.mipmap.tool_flashlight_close);

        } else {
            mBarcodeView.setTorchOn();
            lightPic.setImageResource(R.mipmap.tool_flashlight_open);
        }
        lightSwitch = !lightSwitch;

    }

}

package com.synero.lot.android.utils;

import android.os.Environment;

public class SDCardStoragePath {

    /**
     * Evaluated on class load, so the application must be set and external storage available, or
     * class initialisation fails. Sub-paths add "/" to a folder ending in "/", e.g.
     * .../synero//Image, which file APIs treat as a single slash.
     */
    private final static String DEFAULT_ROOT = Utils.getApplication().getExternalCacheDir().getAbsolutePath();

    //SD卡路径
    public static final String DEFAULT_ROOT_PATH = Environment.getExternalStorageDirectory().getPath();


    /**
     * Default folder path
     */
    public final static String DEFAULT_FOLDER_PATH = DEFAULT_ROOT + "/synero/";
    /**
     * Image cache path
     */
    public final static String DEFAULT_IMAGE_CACHE_PATH = DEFAULT_FOLDER_PATH + "/ImgCache";
    /**
     * Image path
     */
    public final static String DEFAULT_IMAGE_PATH = DEFAULT_FOLDER_PATH + "/Image";
    /**
     * Head path
     */
    public final static String DEFAULT_HEAD_PATH = DEFAULT_FOLDER_PATH + "/head";
    /**
     * Audioo path
     */
    public final static String DEFAULT_AUDIO_PATH = DEFAULT_FOLDER_PATH + "/Audio";
    /**
     * Camera file saving path
     */
    public final static String DEFAULT_CAMERA_PATH = DEFAULT_FOLDER_PATH + "/Camera";
    /**
     * Jiwu camera file saving path
     */
    public final static String DEFAULT_JIWU_CAMERA_PATH = DEFAULT_FOLDER_PATH + "/Camera";

    /**
     * Lies directly in the cache root, not under the synero folder.
     */
    public final static String PATCH_LOCAL_URL = DEFAULT_ROOT + "/patch.apk";

    /**
     * 开屏广告本地存放路径
     */
    public final static String LAUNCHER_ADS_PATH = DEFAULT_FOLDER_PATH + "/ads";


}

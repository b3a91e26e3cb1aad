/*
 * Downloads a URL into a file under the app's external cache directory using one shared
 * OkHttpClient held by a lazily made singleton. download enqueues an asynchronous request. Its
 * callback creates the target folder, then streams the body in 2 KB chunks to a file named after
 * the URL's last path segment. It reports percent progress, then success or failure, to an
 * OnDownloadListener, and deletes a partial file only when an IOException stops the copy.
 */
package com.synero.lot.android.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

        /**
         * @param url 下载连接
         * @param saveDir 外部缓存目录下储存下载文件的子目录
         * @param listener 下载监听
         */
        public void download(final String url, final String saveDir, final OnDownloadListener listener) {
            Request request = new Request.Builder().url(url).build();
            // enqueue returns at once and OkHttp runs both callbacks on its own worker thread, so
            // listener methods are not called on the main thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    listener.onDownloadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    LogUtils.e("saa","文件路径："+saveDir);
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    // file stays null until the target is created, so a failure before that point
                    // deletes nothing.
                    File file = null;
                    // A non-2xx status is closed and reported as a failure before any file is
                    // opened, though the folder has already been made.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onDownloadFailed();
                        return;
                    }
                    try {
                        is = response.body().byteStream();
                        // contentLength is -1 when the server sends no length; the total > 0 check
                        // below then skips every progress callback.
                        long total = response.body().contentLength();
                        file = new File(savePath, getNameFromUrl(url));
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // For example 1024 of 4096 bytes gives 25; every chunk reports, so
                                // the same percent may repeat.
                                int progress = (int) (sum * 1.0f / total * 100);
                                // 下载中
                                listener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        listener.onDownloadSuccess(file);
                    } catch (Exception e) {
                        // The listener calls sit inside this try, so an exception thrown by
                        // onDownloading or onDownloadSuccess also ends in onDownloadFailed.
                        if (file != null && e instanceof IOException) {
                            file.delete();
                        }
                        listener.onDownloadFailed();
                    } finally {
                        // Each stream closes in its own try so one failing close cannot skip the
                        // other; close errors are dropped.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        }

        /**
         * 在外部缓存目录下创建下载目录，返回其路径；外部存储未挂载时返回null
         */
        private String isExistDir(String saveDir) throws IOException {
            // 下载位置
            if(Environment.getExternalStorageState().equals("mounted")){
                File downloadFile = new File(Utils.getApplication().getExternalCacheDir().getAbsolutePath(), saveDir);
                // mkdirs also returns false when the folder already exists; createNewFile then
                // returns false and leaves it as is.
                if (!downloadFile.mkdirs()) {
                    downloadFile.createNewFile();
                }
                String savePath = downloadFile.getAbsolutePath();
                LogUtils.e("savePath", savePath);
                return savePath;
            }
            return null;
        }

        /**
         * 从下载连接中解析出文件名
         */
        private String getNameFromUrl(String url) {
            // Keeps everything after the last slash, query included: a/b/app.apk?v=1 gives
            // app.apk?v=1.
            return url.substring(url.lastIndexOf("/") + 1);
        }

        public interface OnDownloadListener {
            void onDownloadSuccess(File file);

            void onDownloading(int progress);

            void onDownloadFailed();
        }

}

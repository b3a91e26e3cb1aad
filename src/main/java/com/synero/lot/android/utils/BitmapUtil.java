/*
 * Re-encodes a photo into a smaller upright JPEG. compressImage first reads only the image bounds
 * and picks a power-of-two sample size from them with calculateInSampleSize. It then decodes the
 * image and rotates it by the angle readPictureDegree takes from EXIF. Finally it lowers JPEG
 * quality until the bytes fit and writes them to a timestamped file in the cache folder.
 */
package com.synero.lot.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload.
 */
public final class BitmapUtil {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int MAX_KB = 200;

    private BitmapUtil() {
    }

    /**
     * Scales the image at filePath to at most 720x1280, turns it upright by its EXIF orientation
     * and writes it as a JPEG of at most about 200 KB into the app cache. Returns the new file's
     * path, or filePath itself when the image cannot be read or written.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; a file that
        // is not a readable image leaves them at or below 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return filePath;
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        int degree = readPictureDegree(filePath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same bitmap when nothing changes, and recycling it then
            // would destroy the result.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality falls by 10 from 90 while the result is over 200 KB and stops at 10, so a large
        // image can still end above the limit. The KB value uses integer division, so 204,799
        // bytes count as 199 and pass.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();

        File dir = Utils.getApplication().getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable.
        if (dir == null) {
            dir = Utils.getApplication().getCacheDir();
        }
        File outFile = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            baos.writeTo(fos);
            fos.flush();
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;
        // Doubles until both sides fit: 4000x3000 goes 1, 2, 4, 8, since 4000/4 = 1000 still
        // exceeds 720 and 4000/8 = 500 does not. The limits apply to the width and height before
        // rotation.
        while (width / inSampleSize > MAX_WIDTH || height / inSampleSize > MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also give 0, so only pure rotations are
                    // corrected.
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block means no rotation.
            return 0;
        }
    }
}

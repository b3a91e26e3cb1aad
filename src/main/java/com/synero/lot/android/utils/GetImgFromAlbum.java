package com.synero.lot.android.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Used from Android 10 on, where files of other apps cannot be opened by path. Returns a Uri
 * string that the content resolver (MediaStore.Images.Media.getBitmap, Glide) can open.
 */
public final class GetImgFromAlbum {

    private GetImgFromAlbum() {
    }

    /**
     * A picked document from the media provider becomes its MediaStore image Uri; any other Uri
     * is returned as it is. Null for a null Uri.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // Document ids look like "image:1234".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2 && "image".equals(split[0])) {
                try {
                    return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Long.parseLong(split[1])).toString();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return uri.toString();
    }
}

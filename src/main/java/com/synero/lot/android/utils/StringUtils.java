package com.synero.lot.android.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.synero.lot.android.R;
import com.synero.lot.android.model.bean.MaskAbnormal;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * String helpers for hex logs, oil-margin texts and list titles.
 */
public final class StringUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private static final int[] BOTTLE_NAMES = {R.string.bottle_first, R.string.bottle_second, R.string.bottle_third};

    private StringUtils() {
    }

    /**
     * Null or empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null, or a text that is empty or only blanks. Any other object counts as present.
     */
    public static boolean isVoid(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().length() == 0;
        }
        return false;
    }

    /**
     * Upper-case hex of the whole array, e.g. {0xAA, 0x0C} gives "AA 0C" with a space, "AA0C"
     * without.
     */
    public static String bytesToHex(byte[] data, boolean withSpace) {
        if (data == null) {
            return "";
        }
        return bytesToHex(data, withSpace, data.length);
    }

    /**
     * As bytesToHex(byte[], boolean), for the first length bytes.
     */
    public static String bytesToHex(byte[] data, boolean withSpace, int length) {
        if (data == null) {
            return "";
        }
        int len = Math.min(length, data.length);
        StringBuilder sb = new StringBuilder(len * 3);
        for (int i = 0; i < len; i++) {
            if (withSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Text of a fixed-width field: the bytes up to the first zero byte, trimmed.
     */
    public static String bytesToString(byte[] data) {
        if (data == null) {
            return "";
        }
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, 0, end, StandardCharsets.UTF_8).trim();
    }

    /**
     * Joins the parts with nothing between them, e.g. ("Margin", 30, "%") gives "Margin30%".
     */
    public static String concatStrings(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Title followed by the count in brackets, e.g. "Device list(3)".
     */
    public static String showListSize(String title, int size) {
        return title + "(" + size + ")";
    }

    /**
     * Name of the bottle at a 0-based index.
     */
    public static String getMultiBottleName(int index) {
        if (index >= 0 && index < BOTTLE_NAMES.length) {
            return Utils.getApplication().getString(BOTTLE_NAMES[index]);
        }
        return String.valueOf(index + 1);
    }

    /**
     * Splits e.g. "30,5,80" on the separator into {30, 5, 80}. A part that is not a number gives 0.
     */
    public static int[] str2Int(String str, String separator) {
        if (isEmpty(str)) {
            return new int[0];
        }
        String[] parts = str.split(separator);
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                values[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                values[i] = 0;
            }
        }
        return values;
    }

    /**
     * Joins the values with the separator, e.g. {30, 5} and " / " give "30 / 5".
     */
    public static String int2Str(int[] values, String separator) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Colours each [start, end) range of the text.
     */
    public static SpannableString setTextColor(String text, int color, List<MaskAbnormal> masks) {
        SpannableString spannable = new SpannableString(text);
        if (masks != null) {
            for (MaskAbnormal mask : masks) {
                int start = Math.max(0, mask.getStart());
                int end = Math.min(text.length(), mask.getEnd());
                if (start < end) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}

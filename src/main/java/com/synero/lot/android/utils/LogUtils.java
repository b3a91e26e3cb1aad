/*
 * Gives DownloadUtil, LanguageUtils and other callers one logging entry point; callers still build
 * their message strings even though each call returns at once.
 */
package com.synero.lot.android.utils;

/**
 * 日志输出已关闭，所有方法均为空实现
 */
public final class LogUtils {


    private LogUtils() {
    }


    public static void v(Object clz,String msg) {
    }

    public static void i(Object clz,String msg) {
    }

    public static void e(Object clz,String msg) {
    }

    public static void e(String msg) {
    }

    public static void d(Object clz,String msg) {
    }

    public static void w(Object clz,String msg) {
    }
}

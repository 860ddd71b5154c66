/*
 * Thin static wrappers that send a tag and message to Android's debug or error log.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Log;

/**
 * 日志输出
 */
public class PrintLog {
    public static void printDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printError(String tag, String msg) {
        Log.e(tag, msg);
    }
}

/*
 * Reads and writes single settings in one private SharedPreferences file, opened again on every
 * call. Each getter falls back to a fixed default when the key is missing.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置与用户信息的存取（文件 qk_prefs）
 */
public class SharedPreUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("qk_prefs", Context.MODE_PRIVATE);
    }

    /** 没有时返回 "" */
    public static String getPreStringInfo(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setStringToPre(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get in this process already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getPreIntInfo(Context context, String key) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return prefs(context).getInt(key, 0);
    }

    public static boolean getPreBooleanInfo(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }
}

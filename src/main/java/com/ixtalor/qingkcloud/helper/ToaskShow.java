/*
 * Shows short toasts, including one that announces points earned. getInstance lazily creates a
 * single shared object on its first call, and later calls return that same object.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToaskShow {
    private static ToaskShow instance;

    public static ToaskShow getInstance() {
        if (instance == null) {
            instance = new ToaskShow();
        }
        return instance;
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 显示获得积分的提示，如 “分享成功 +5积分”
     */
    public void ToastShow(Context context, View view, String score, String msg) {
        // For score "5" and msg "分享成功" the toast reads "分享成功 +5积分". The view argument is not read.
        showToast(context, msg + " +" + score + "积分", Toast.LENGTH_SHORT);
    }
}

/*
 * Colors the window's status bar, either with the app's theme color or with a given color.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.ixtalor.qingkcloud.R;

/**
 * 状态栏颜色
 */
public class StatusBarCompat {
    public static void compat(Activity activity) {
        compat(activity, ContextCompat.getColor(activity, R.color.theme_color));
    }

    public static void compat(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21 on, so this call depends on the device
        // being at least that level.
        activity.getWindow().setStatusBarColor(color);
    }
}

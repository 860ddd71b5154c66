/*
 * Watches every layout pass of the activity's content view and measures the window area left
 * visible. It sets the view's height to that area while the keyboard is up, and back to the root
 * height otherwise. Call assistActivity after setContentView, since the content's first child must
 * exist.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resizes the content view to the part of the window the soft keyboard leaves visible, where the
 * window does not do it itself (full-screen or translucent windows on Android 4.4).
 */
public class FixAdjustPan {
    private final View child;
    private int usableHeightPrevious;

    private FixAdjustPan(Activity activity) {
        child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    public static void assistActivity(Activity activity) {
        new FixAdjustPan(activity);
    }

    private void resize() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight != usableHeightPrevious) {
            int fullHeight = child.getRootView().getHeight();
            // More than a quarter of the root hidden counts as a keyboard: a root of 1920 with
            // 1100 visible leaves 820 > 480, so the height becomes 1100.
            boolean keyboardShown = fullHeight - usableHeight > fullHeight / 4;
            child.getLayoutParams().height = keyboardShown ? usableHeight : fullHeight;
            child.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}

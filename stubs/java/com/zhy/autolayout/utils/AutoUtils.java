// Stand-in for AutoLayout's AutoUtils: sizes given in design px (720x1280) scaled to the screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    /**
     * These sizes are fixed here. AutoLayout instead reads the design size from the manifest's
     * design_width and design_height meta-data.
     */
    private static final float DESIGN_WIDTH = 720f;
    private static final float DESIGN_HEIGHT = 1280f;

    /** Scales the view's fixed width, height, margins and padding; widths by screen width, heights by screen height. */
    public static void autoSize(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        float sx = dm.widthPixels / DESIGN_WIDTH;
        float sy = dm.heightPixels / DESIGN_HEIGHT;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * sx);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * sy);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                mp.setMargins((int) (mp.leftMargin * sx), (int) (mp.topMargin * sy),
                        (int) (mp.rightMargin * sx), (int) (mp.bottomMargin * sy));
            }
        }
        view.setPadding((int) (view.getPaddingLeft() * sx), (int) (view.getPaddingTop() * sy),
                (int) (view.getPaddingRight() * sx), (int) (view.getPaddingBottom() * sy));
    }

    /** Screen px per design px of height. */
    public static float getPercentHeight1px() {
        return Resources.getSystem().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}

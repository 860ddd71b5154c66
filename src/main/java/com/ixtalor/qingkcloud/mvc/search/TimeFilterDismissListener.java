package com.ixtalor.qingkcloud.mvc.search;

import android.widget.PopupWindow;

import com.ixtalor.qingkcloud.R;

/**
 * The time filter closed: the arrow points down again.
 */
class TimeFilterDismissListener implements PopupWindow.OnDismissListener {
    final SearchActivity activity;

    TimeFilterDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.searchJianTou.setImageResource(R.mipmap.ic_quanzi_zhankai);
    }
}

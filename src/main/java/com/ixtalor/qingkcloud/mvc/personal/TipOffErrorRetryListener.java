/*
 * Retry action for MyTipOffListActivity's error page: it runs the activity's initData again.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * The error page's retry loads the report list again.
 */
class TipOffErrorRetryListener implements RefreshListener {
    final MyTipOffListActivity activity;

    TipOffErrorRetryListener(MyTipOffListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // initData is used as the full load, so retry repeats the first load.
        activity.initData();
    }
}

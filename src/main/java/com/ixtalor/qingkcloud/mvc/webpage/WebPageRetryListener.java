package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry of a failed page lookup: asks the server again.
 */
class WebPageRetryListener implements RefreshListener {
    final WebPageCallback callback;

    WebPageRetryListener(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        callback.activity.initData();
    }
}

/*
 * Reloads the tip-off page's data by calling TipOffActivity.initData when the shared error view
 * asks for a refresh.
 */
package com.ixtalor.qingkcloud.mvc.tipoff;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ErrorRefreshListener implements RefreshListener {
    final TipOffActivity activity;

    ErrorRefreshListener(TipOffActivity activity){
        this.activity=activity;
    }

    @Override
    public void refresh() {
        activity.initData();
    }
}

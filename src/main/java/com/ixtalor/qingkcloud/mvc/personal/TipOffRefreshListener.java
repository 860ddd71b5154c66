/*
 * Connects the report list's refresh and load-more gestures to the activity's data model and
 * records which one is running.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.andview.refreshview.XRefreshView;

/**
 * Pull down reloads the first page of reports, reaching the end loads the next one.
 */
class TipOffRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final MyTipOffListActivity activity;

    TipOffRefreshListener(MyTipOffListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // 0 marks a pull-down refresh and 1 a load-more. The flag is set before the request starts
        // so that result handling can tell the two apart.
        activity.refreshOrMore = 0;
        activity.dataModel.refreshData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.refreshOrMore = 1;
        activity.dataModel.loadMoreData();
    }
}

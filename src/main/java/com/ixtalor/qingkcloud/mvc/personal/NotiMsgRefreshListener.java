/*
 * Connects the message list's pull-down and load-more gestures to the activity's data source and
 * records which one is running.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.andview.refreshview.XRefreshView;

/**
 * Pull down reloads the first page of messages, reaching the end loads the next one.
 */
class NotiMsgRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final NotificationMessageActivity activity;

    NotiMsgRefreshListener(NotificationMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that NotiMsgListCallback stops the right indicator
        // if this load fails.
        activity.REFRESH_OR_MORE = 0;
        activity.mDataSource.refresh(activity.listCallBack);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.REFRESH_OR_MORE = 1;
        // Both paths report through the activity's shared list callback.
        activity.mDataSource.loadNextPage(activity.listCallBack);
    }
}

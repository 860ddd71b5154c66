/*
 * Retry action for MyTopicListActivity's error layout: it calls the activity's initData again.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * The error layout's retry: loads the current tab again.
 */
class TopicErrorRetryListener implements RefreshListener {
    final MyTopicListActivity activity;

    TopicErrorRetryListener(MyTopicListActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        // Whatever initData loads is what a retry reloads.
        activity.initData();
    }
}

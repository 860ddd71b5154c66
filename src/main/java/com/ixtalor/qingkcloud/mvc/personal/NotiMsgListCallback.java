/*
 * DataCallback for NotificationMessageActivity's paged message list. It reads and updates the
 * activity's fields directly: loading view, refresh control, adapter, empty-state part and error
 * layout. An empty list shows either "暂无消息" or a login prompt, depending on login state. Failures
 * stop whichever indicator the activity's REFRESH_OR_MORE flag names, or cover an empty page with
 * a retryable error view.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.bean.NotificationMessage;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.util.List;

import okhttp3.Request;

/**
 * Shows the message list NotificationMessageActivity loads, the no-content part when it is empty
 * and the error view when a first load fails.
 */
class NotiMsgListCallback implements DataCallback<NotificationMessage> {
    final NotificationMessageActivity activity;

    NotiMsgListCallback(NotificationMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List<NotificationMessage> list) {
        activity.showLoadingView(false);
        activity.xRefreshview.stopRefresh();
        activity.xRefreshview.stopLoadMore();
        // Loading more is turned off once the list holds all rows: 20 loaded of a total of 20
        // gives true, and 10 of 20 gives false.
        activity.xRefreshview.setLoadComplete(list.size() >= activity.mDataSource.getTotalCount());
        activity.adapter.setResultList(list);
        activity.adapter.notifyDataSetChanged();
        // A non-empty list hides the empty-state part and ends here.
        if (!list.isEmpty()) {
            activity.noContentPart.setVisibility(View.GONE);
            return;
        }
        activity.noContentPart.setVisibility(View.VISIBLE);
        // An empty list for a logged-in user is simply "no messages", and the login button is
        // hidden.
        if (CommonUtils.isLogin(activity)) {
            activity.prompt.setText("暂无消息");
            activity.loginButton.setVisibility(View.GONE);
            return;
        }
        activity.prompt.setText("登录后才能查看消息，请先登录");
        activity.loginButton.setVisibility(View.VISIBLE);
        // Logged-out users get a button that opens the login web page with the "weixin" login
        // type.
        activity.loginButton.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, CommonWebActivity.class).putExtra("web_page_style", "loginPage")
                        .putExtra("login_type", "weixin")));
    }

    @Override
    public void retLoad(String msg) {
        // A refused load still shows its message in a toast and keeps any rows already on screen.
        activity.showLoadingView(false);
        stopIndicator();
        ToaskShow.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void loadString(String response) {
    }

    /**
     * With no rows the error view covers the page and its retry loads again; with rows only the
     * indicator stops.
     */
    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.showLoadingView(false);
        if (activity.adapter.getCount() == 0) {
            // initData is the retry action, so it has to be able to start the whole load again.
            CommonUtils.showErrorView(activity.notiMsgLayout, activity::initData);
        } else {
            stopIndicator();
        }
    }

    private void stopIndicator() {
        // 0 is set by a pull-down refresh and 1 by load-more, both in NotiMsgRefreshListener, so
        // the matching indicator is stopped.
        if (activity.REFRESH_OR_MORE == 0) {
            activity.xRefreshview.netErrorStopRefresh();
        } else {
            activity.xRefreshview.netErrorStopLoad();
        }
    }
}

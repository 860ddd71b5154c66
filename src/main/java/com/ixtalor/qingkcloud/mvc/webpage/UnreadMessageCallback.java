package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

/**
 * Hands the user's unread-message count to the page as {@code javascript:unreadMessage(N)}.
 */
class UnreadMessageCallback implements DataCallback {
    final CommonWebActivity activity;

    UnreadMessageCallback(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void retLoad(String msg) {
    }

    @Override
    public void loadString(String response) {
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(response, "results"), "body");
        String count = GsonUtils.getNoteJsonString(body, "count");
        if (count != null && activity.webView != null) {
            activity.webView.loadUrl("javascript:unreadMessage(" + count + ")");
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
    }
}

package com.ixtalor.qingkcloud.mvc.webpage;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

/**
 * Loads the third-party login page that the server names.
 */
class ThirdLoginCallback implements DataCallback {
    final CommonWebActivity activity;

    ThirdLoginCallback(CommonWebActivity activity) {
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
        WebSite webSite = new Gson().fromJson(body, WebSite.class);
        if (webSite != null) {
            activity.webPage_url = webSite.getWebUrl();
            activity.webView.loadUrl(activity.webPage_url);
        }
        activity.showLoadingView(false);
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.showLoadingView(false);
    }
}

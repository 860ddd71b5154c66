package com.ixtalor.qingkcloud.mvc.webpage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * Loads a service's page when the server says the service is open ({@code status} "1").
 */
class ServiceOpenCallback implements DataCallback {
    final CommonWebActivity activity;

    ServiceOpenCallback(CommonWebActivity activity, String componentId) {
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
        activity.showLoadingView(false);
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(response, "results"), "body");
        CompenInfo info = new Gson().fromJson(body, CompenInfo.class);
        if (info != null && "1".equals(info.getStatus())) {
            activity.webPage_url = info.getPlatformUrl();
            activity.webView.loadUrl(activity.webPage_url);
        } else {
            ToaskShow.showToast(activity, "该服务暂未开通", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        activity.showLoadingView(false);
    }
}

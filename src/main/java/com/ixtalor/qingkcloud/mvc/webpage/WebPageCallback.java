/*
 * Handles the web page request for a CommonWebActivity. loadString reads the body inside results
 * from the JSON into a WebSite, stores its web URL with app parameters in webPage_url and posts
 * that URL to the activity's myHandler. systemError adds a network error layout whose retry
 * listener wraps this callback. Both hide the loading view; loadList and retLoad do nothing.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class WebPageCallback implements DataCallback {
    final CommonWebActivity activity;

    WebPageCallback(CommonWebActivity activity) {
        this.activity=activity;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String response, Exception e) {
        NetErrorLayout netErrorLayout =new NetErrorLayout(activity, new WebPageRetryListener(this));
        // Without webPageContent the error layout is built but never shown, while the loading view
        // is still hidden.
        if(activity.webPageContent!=null){
            activity.webPageContent.addView(netErrorLayout);
        }
        activity.showLoadingView(false);
    }

    @Override
    public void retLoad(String loadResult) {

    }

    @Override
    public void loadString(String loadResult) {
        String results = GsonUtils.getNoteJsonString(loadResult, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        WebSite webSite = new Gson().fromJson(body, WebSite.class);
        if (webSite != null && !TextUtils.isEmpty(webSite.getWebUrl())) {
            activity.webPage_url = webSite.getWebUrl();
            if (activity.webPage_url != null && activity.webPage_url.length() > 0 && activity.webPage_url.contains("?")) {
                activity.webPage_url += "&app_flag=true&version=5.4.0.0";
            } else {
                activity.webPage_url += "?app_flag=true&version=5.4.0.0";
            }
            Message message = new Message();
            // The handler receives the final URL in message.obj.
            message.obj = activity.webPage_url;
            activity.myHandler.sendMessage(message);
        }
        // Hidden even when no WebSite or web URL was parsed.
        activity.showLoadingView(false);
    }
}

/*
 * Shares the tip-off web page when the share button is tapped, using the web view's title and,
 * when it is non-empty, its current URL.
 */
package com.ixtalor.qingkcloud.mvc.tipoff;

import android.text.TextUtils;
import android.view.View;

class ShareClickListener implements View.OnClickListener{
    final TipOffActivity activity;
    ShareClickListener(TipOffActivity activity){
    this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.webView != null)
        {
            String title = activity.webView.getTitle();
            String currentUrl = activity.webView.getCurrentUrl();
            // An empty current URL keeps the earlier shareUrl, which loadDataSuccess set to the
            // platform URL.
            if (!TextUtils.isEmpty(currentUrl)){
                activity.shareUrl=currentUrl;
            }
            activity.shareAction(activity, null, title, title, "", activity.shareUrl, "baoliao");
        }
    }


}

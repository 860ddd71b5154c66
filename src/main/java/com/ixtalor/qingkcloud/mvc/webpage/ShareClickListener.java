/*
 * Shares the page shown in a WebFragment's web view when clicked, by calling the host activity's
 * shareAction with the page title and a share URL.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.text.TextUtils;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final WebFragment fragment;
    ShareClickListener(WebFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        //分享
        if (fragment.webView != null) {
            if(fragment.mContext!=null){
                //添加下title
                String title = fragment.webView.getTitle();
                String url=fragment.webView.getCurrentUrl();
                // A nonempty current URL replaces the fragment's shareUrl, so an empty URL falls
                // back to the last stored one, first set by loadDataSuccess.
                if (!TextUtils.isEmpty(url)){
                    fragment.shareUrl=url;
                }
                fragment.mContext.shareAction(fragment.mContext, fragment.root, title, title, "", fragment.shareUrl,"baoliao");
            }
        }
    }
}

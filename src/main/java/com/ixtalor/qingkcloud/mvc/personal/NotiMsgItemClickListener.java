/*
 * Opens a tapped notification message's link in CommonWebActivity, passing the URL URL-encoded in
 * the "url" extra. A message with no link ignores the tap.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.NotificationMessage;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens the tapped message's link in CommonWebActivity; a message without a link opens nothing.
 */
class NotiMsgItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationMessageActivity activity;

    NotiMsgItemClickListener(NotificationMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter has to hold NotificationMessage items, or this cast fails.
        String linkUrl = ((NotificationMessage) parent.getItemAtPosition(position)).getLinkUrl();
        // CommonUtils.isEmpty decides when a message has no link, and such a tap starts nothing.
        if (CommonUtils.isEmpty(linkUrl)) {
            return;
        }
        Intent intent = new Intent(activity, CommonWebActivity.class);
        try {
            // URLEncoder turns "a b/c" into "a+b%2Fc". UTF-8 is always supported by Java, so the
            // catch below cannot happen in practice.
            intent.putExtra("url", URLEncoder.encode(linkUrl, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        activity.startActivity(intent);
    }
}

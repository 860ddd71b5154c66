package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

/**
 * Fills the six annotated view fields of NotificationMessageActivity from their layout ids.
 */
public class NotificationMessageActivity$$ViewBinder<T extends NotificationMessageActivity> implements ButterKnife.c<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = (ListView) finder.a((View) finder.a(source, R.id.notiMessage_listView, "field 'listView'"), R.id.notiMessage_listView, "field 'listView'");
        target.loginButton = (TextView) finder.a((View) finder.a(source, R.id.notiMessage_loginButton, "field 'loginButton'"), R.id.notiMessage_loginButton, "field 'loginButton'");
        target.noContentPart = (LinearLayout) finder.a((View) finder.a(source, R.id.notiMessage_noContentPart, "field 'noContentPart'"), R.id.notiMessage_noContentPart, "field 'noContentPart'");
        target.notiMsgLayout = (RelativeLayout) finder.a((View) finder.a(source, R.id.notification_message_layout, "field 'notiMsgLayout'"), R.id.notification_message_layout, "field 'notiMsgLayout'");
        target.prompt = (TextView) finder.a((View) finder.a(source, R.id.notiMessage_prompt, "field 'prompt'"), R.id.notiMessage_prompt, "field 'prompt'");
        target.xRefreshview = (XRefreshView) finder.a((View) finder.a(source, R.id.notiMessage_xRefreshview, "field 'xRefreshview'"), R.id.notiMessage_xRefreshview, "field 'xRefreshview'");
    }

    public void unbind(T target) {
        target.listView = null;
        target.loginButton = null;
        target.noContentPart = null;
        target.notiMsgLayout = null;
        target.prompt = null;
        target.xRefreshview = null;
    }
}

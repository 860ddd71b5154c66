/*
 * ButterKnife binder for NotificationMessageActivity: it looks up the list, login button,
 * empty-state part, root layout, prompt and refresh view by id, casts each one to its field's
 * type, and clears them on unbind. NotiMsgListCallback relies on these fields being bound before
 * any load result arrives.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Fills the six annotated view fields of NotificationMessageActivity from their layout ids.
 */
public class NotificationMessageActivity$$ViewBinder<T extends NotificationMessageActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView fails on a
        // type mismatch. Either error names the field in the quoted text.
        target.listView = finder.castView(finder.findRequiredView(source, R.id.notiMessage_listView, "field 'listView'"), R.id.notiMessage_listView, "field 'listView'");
        target.loginButton = finder.castView(finder.findRequiredView(source, R.id.notiMessage_loginButton, "field 'loginButton'"), R.id.notiMessage_loginButton, "field 'loginButton'");
        target.noContentPart = finder.castView(finder.findRequiredView(source, R.id.notiMessage_noContentPart, "field 'noContentPart'"), R.id.notiMessage_noContentPart, "field 'noContentPart'");
        // notification_message_layout is the container that NotiMsgListCallback covers with the
        // error view.
        target.notiMsgLayout = finder.castView(finder.findRequiredView(source, R.id.notification_message_layout, "field 'notiMsgLayout'"), R.id.notification_message_layout, "field 'notiMsgLayout'");
        target.prompt = finder.castView(finder.findRequiredView(source, R.id.notiMessage_prompt, "field 'prompt'"), R.id.notiMessage_prompt, "field 'prompt'");
        target.xRefreshview = finder.castView(finder.findRequiredView(source, R.id.notiMessage_xRefreshview, "field 'xRefreshview'"), R.id.notiMessage_xRefreshview, "field 'xRefreshview'");
    }

    /**
     * Unbinding clears every field, so nothing may touch these views after it.
     */
    public void unbind(T target) {
        target.listView = null;
        target.loginButton = null;
        target.noContentPart = null;
        target.notiMsgLayout = null;
        target.prompt = null;
        target.xRefreshview = null;
    }
}

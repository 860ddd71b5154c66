package com.ixtalor.qingkcloud.mvc.personal;

import com.ixtalor.qingkcloud.bean.NotificationMessage;

/**
 * Its getType() supplies the element type that NotificationMessageActivity passes to the message
 * data source.
 */
class NotiMsgListType extends com.google.gson.b.a<NotificationMessage> {
    final NotificationMessageActivity activity;

    NotiMsgListType(NotificationMessageActivity activity) {
        this.activity = activity;
    }
}

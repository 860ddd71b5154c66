/*
 * Gson TypeToken whose getType() describes NotificationMessage, for the message data source to
 * build items from JSON.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.NotificationMessage;

/**
 * Its getType() supplies the element type that NotificationMessageActivity passes to the message
 * data source.
 */
class NotiMsgListType extends TypeToken<NotificationMessage> {
    /**
     * Held only for its owner and not read by the token.
     */
    final NotificationMessageActivity activity;

    NotiMsgListType(NotificationMessageActivity activity) {
        this.activity = activity;
    }
}

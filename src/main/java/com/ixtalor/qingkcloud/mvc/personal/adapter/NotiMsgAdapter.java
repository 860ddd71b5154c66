/*
 * List adapter that shows each NotificationMessage as one row with title, display time and
 * content. IPullToRefreshListAdapter supplies the items, the inflater and getItem.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NotificationMessage;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;

/**
 * Row adapter for notification messages: title, time and content of each.
 */
public class NotiMsgAdapter extends IPullToRefreshListAdapter<NotificationMessage> {
    public NotiMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated. A recycled row keeps its old texts until the three
        // setText calls below replace them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.noti_msg_list_items, parent, false);
        }
        // Reads from the list last set through setResultList.
        NotificationMessage message = getItem(position);
        ((TextView) convertView.findViewById(R.id.notiMsg_titleView)).setText(message.getTitle());
        ((TextView) convertView.findViewById(R.id.notiMsg_timeView)).setText(message.getShowTime());
        ((TextView) convertView.findViewById(R.id.notiMsg_contentView)).setText(message.getContent());
        return convertView;
    }
}
